/*
 * Captures the arguments of one onboarding summary call so it can be rerun: invoke hands them,
 * with the composer and change value it receives, to OnboardingKt.showSummary.
 */
package unnamed;

import de.dalbevik.design.theme.ThemeSettings;
import de.dalbevik.needafile.onboarding.OnboardingKt;

/** The onboarding Summary's restart block (app code, kind 2). */
public final class SummaryRecomposeBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final ThemeSettings settings;
    private final boolean storageGranted;
    private final boolean notificationsGranted;
    private final int flags;

    public SummaryRecomposeBlock(ThemeSettings settings, boolean storageGranted, boolean notificationsGranted, int flags, byte kind) {
        this.settings = settings;
        this.storageGranted = storageGranted;
        this.notificationsGranted = notificationsGranted;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The casts expect a Composer and an Integer; any other argument types throw
        // ClassCastException.
        return OnboardingKt.showSummary(settings, storageGranted, notificationsGranted, flags, (Composer) composer, (Integer) changed);
    }
}

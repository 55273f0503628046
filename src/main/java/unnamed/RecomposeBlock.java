/*
 * Restart block that re-runs one of two screens with the arguments captured at construction, plus
 * the composer and changed flags supplied when the composition restarts it. The first constructor
 * serves OnboardingFlow and leaves onDismiss null. The second serves DateTimeFormatSheet: it
 * stores onChanged in onFinished and leaves activity and settings null.
 */
package unnamed;

import de.dalbevik.design.theme.ThemeSettings;
import de.dalbevik.needafile.base.BaseActivity;
import de.dalbevik.needafile.onboarding.OnboardingKt;
import de.dalbevik.needafile.settings.DateTimeFormatSheetKt;

/** Restart blocks (app code): kind 22 OnboardingFlow's, kind 2 DateTimeFormatSheet's. */
public final class RecomposeBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final BaseActivity activity;
    private final ThemeSettings settings;
    private final Action onFinished;
    private final Action onDismiss;
    private final int flags;
    private final byte kind;

    public RecomposeBlock(BaseActivity activity, ThemeSettings settings, Action onFinished, int flags, byte kind) {
        this.activity = activity;
        this.settings = settings;
        this.onFinished = onFinished;
        this.onDismiss = null;
        this.flags = flags;
        this.kind = kind;
    }

    public RecomposeBlock(Action onChanged, Action onDismiss, int flags, byte kind) {
        this.activity = null;
        this.settings = null;
        this.onFinished = onChanged;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only kind 2 goes to the sheet, and every other kind runs the onboarding flow with
        // activity and settings. The kind must therefore match the constructor used.
        if (kind == 2) {
            return DateTimeFormatSheetKt.showDateTimeFormatSheet(onFinished, onDismiss, flags, (Composer) composer, (Integer) changed);
        }
        return OnboardingKt.showOnboardingFlow(activity, settings, onFinished, flags, (Composer) composer, (Integer) changed);
    }
}

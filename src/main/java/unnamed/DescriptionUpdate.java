/*
 * Keeps the text and flags of an onboarding description so that a restart can draw it again:
 * invoke passes both, with the composer and change flags, to OnboardingKt.showDescription.
 */
package unnamed;

import de.dalbevik.needafile.onboarding.OnboardingKt;

/** The onboarding Description's restart block (app code, kind 2). */
public final class DescriptionUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final String text;
    private final int flags;

    public DescriptionUpdate(String text, int flags, byte kind) {
        this.text = text;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return OnboardingKt.showDescription(text, flags, (Composer) composer, (Integer) changed);
    }
}

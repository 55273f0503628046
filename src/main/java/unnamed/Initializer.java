package unnamed;

import de.dalbevik.needafile.onboarding.OnboardingKt;

/** OnboardingFlow's rememberSaveable initializers (app code): kind 2 the step state, kind 3 the blocked state. */
public final class Initializer implements Action<Object> {
    private final byte kind;

    public Initializer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 2 ? OnboardingKt.createStepState() : OnboardingKt.createBlockedState();
    }
}

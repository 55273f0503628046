package unnamed;

import de.dalbevik.needafile.onboarding.OnboardingKt;

/** OnboardingFlow's step moves (app code): kind 2 the next step, kind 3 back a step. */
public final class StepCallback implements Action<Object> {
    private final StepHolder stepState;
    private final byte kind;

    public StepCallback(StepHolder stepState, byte kind) {
        this.stepState = stepState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 2 ? OnboardingKt.advanceStep(stepState) : OnboardingKt.goBack(stepState);
    }
}

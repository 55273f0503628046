/*
 * Dispatches a stepper tile click by kind: 5 goes to TilesKt.onStepperDecrease and 6 to
 * onStepperIncrease, both given the held onStep callback.
 */
package unnamed;

import de.dalbevik.design.components.TilesKt;

/** The app's compiled click lambda of a stepper tile: kind 5 decreases, kind 6 increases. */
@SuppressWarnings("rawtypes")
public final class StepperClickLambda implements Lambda0 {
    private final Lambda0 onStep;
    private final byte kind;

    public StepperClickLambda(Lambda0 onStep, byte kind) {
        this.onStep = onStep;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5:
                return TilesKt.onStepperDecrease(onStep);
            case 6:
                return TilesKt.onStepperIncrease(onStep);
            default:
                // The constructor accepts any byte, so a wrong kind only fails when the tile is
                // clicked.
                throw new IllegalStateException("no target for kind " + kind);
        }
    }
}

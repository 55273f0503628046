/*
 * Captures every argument of a stepper tile call so the tile can be composed again later. Invoking
 * it with a composer and a force value calls TilesKt.restartStepperTile with the captured values
 * in their original order, followed by those two.
 */
package unnamed;

import de.dalbevik.design.components.TilesKt;

/** The app's compiled restart lambda: kind 3 calls TilesKt.restartStepperTile with the captured arguments. */
@SuppressWarnings("rawtypes")
public final class StepperTileRestartLambda implements kotlin.jvm.functions.Function2 {
    private final String title;
    private final Lambda0 onDecrease;
    private final Lambda0 onIncrease;
    private final String decreaseLabel;
    private final String increaseLabel;
    private final ShapeSpec shape;
    private final UiModifier modifier;
    /**
     * changed and defaults are passed back exactly as captured; the force value arrives separately
     * with each invocation.
     */
    private final int changed;
    private final int defaults;
    private final byte kind;

    public StepperTileRestartLambda(String title, Lambda0 onDecrease, Lambda0 onIncrease, String decreaseLabel, String increaseLabel,
            ShapeSpec shape, UiModifier modifier, int changed, int defaults, byte kind) {
        this.title = title;
        this.onDecrease = onDecrease;
        this.onIncrease = onIncrease;
        this.decreaseLabel = decreaseLabel;
        this.increaseLabel = increaseLabel;
        this.shape = shape;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Only kind 3 has a target. The check runs before the casts, so a wrong kind is reported
        // even when the composer is bad.
        if (kind != 3) {
            throw new IllegalStateException("no restart target for kind " + kind);
        }
        // Argument order must match restartStepperTile's parameters; swapping the two labels or
        // the two callbacks would still compile, because they share types.
        return TilesKt.restartStepperTile(title, onDecrease, onIncrease, decreaseLabel, increaseLabel, shape, modifier, changed, defaults,
                (UiComposer) composer, (Integer) force);
    }
}

/*
 * A restart block for a fill bar. It captures the fraction, modifier and changed flags, and invoke
 * passes them with the given composer and force value to TilesKt.restartFillBar.
 */
package unnamed;

import de.dalbevik.design.components.TilesKt;

/** The app's compiled restart lambda: kind 2 calls TilesKt.restartFillBar with the captured arguments. */
@SuppressWarnings("rawtypes")
public final class FillBarRestartLambda implements kotlin.jvm.functions.Function2 {
    private final float fraction;
    private final UiModifier modifier;
    private final int changed;
    private final byte kind;

    public FillBarRestartLambda(float fraction, UiModifier modifier, int changed, byte kind) {
        this.fraction = fraction;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Only kind 2 has a target, so a wrong kind gets past the constructor and fails at the
        // first invoke.
        if (kind != 2) {
            throw new IllegalStateException("no restart target for kind " + kind);
        }
        return TilesKt.restartFillBar(fraction, modifier, changed, (UiComposer) composer, (Integer) force);
    }
}

/*
 * Carries a fill bar's fraction into a semantics block. invoke hands the fraction and the receiver
 * to TilesKt.fillBarSemantics.
 */
package unnamed;

import de.dalbevik.design.components.TilesKt;

/** The app's compiled semantics lambda: kind 1 sets a fill bar's progress range (TilesKt.fillBarSemantics). */
@SuppressWarnings("rawtypes")
public final class ProgressSemanticsLambda implements Lambda1 {
    private final float fraction;
    private final byte kind;

    public ProgressSemanticsLambda(float fraction, byte kind) {
        this.fraction = fraction;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        // Only kind 1 has a target. Any other kind throws IllegalStateException on the first
        // invoke, not at construction.
        if (kind != 1) {
            throw new IllegalStateException("no target for kind " + kind);
        }
        return TilesKt.fillBarSemantics(fraction, (SemanticsReceiver) receiver);
    }
}

/*
 * Holds one description string and a kind selector. Only kind 23 has a target, where invoke casts
 * the receiver and calls TilesKt.toggleTileSemantics.
 */
package unnamed;

import de.dalbevik.design.components.TilesKt;

/** The app's compiled semantics lambda: kind 23 sets a toggle tile's state description (TilesKt.toggleTileSemantics). */
@SuppressWarnings("rawtypes")
public final class DescriptionSemanticsLambda implements Lambda1 {
    private final String description;
    private final byte kind;

    public DescriptionSemanticsLambda(String description, byte kind) {
        this.description = description;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        // Any other kind throws IllegalStateException with the kind in its message, so kind 5
        // gives "no target for kind 5".
        if (kind != 23) {
            throw new IllegalStateException("no target for kind " + kind);
        }
        return TilesKt.toggleTileSemantics(description, (SemanticsReceiver) receiver);
    }
}

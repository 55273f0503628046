package unnamed;

import de.dalbevik.design.components.FloatingItemCardKt;

/** A slide offset of the floating item card, picked by kind: 28 entering, 29 leaving (both the full height). */
public final class IndexedLambda implements UnaryFunction<Object, Object> {
    private final byte kind;

    public IndexedLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object height) {
        return kind == 28 ? FloatingItemCardKt.enterOffset((Integer) height) : FloatingItemCardKt.exitOffset((Integer) height);
    }
}

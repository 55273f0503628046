package unnamed;

import de.dalbevik.design.components.SelectionCardKt;

/** A composable lambda of the second obfuscated build, picked by kind: kind 1 is the content of SelectionHead's close button. */
public final class hc5 implements g82<Object, Object, Object> {
    private final Object first;
    private final byte kind;

    public hc5(Object first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return SelectionCardKt.headButtonContent((vi0) first, (on0) composer, (Integer) changed);
    }
}

package unnamed;

import de.dalbevik.design.components.SelectionCardKt;

/** A lambda of the second obfuscated build, picked by kind: kind 10 reports SelectionCard's measured height (its size given as a ut2). */
public final class n34 implements c82<Object, Object> {
    private final Object first;
    private final Object second;
    private final byte kind;

    public n34(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object size) {
        return SelectionCardKt.reportHeight((c82) first, (j51) second, new ut2(size));
    }
}

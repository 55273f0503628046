package unnamed;

import de.dalbevik.design.myzel.DetailsKt;

/** A semantics lambda of the second obfuscated build, picked by kind: kind 0 describes a Myzel detail row as "label: value". */
public final class w51 implements c82<Object, Object> {
    private final Object first;
    private final Object second;
    private final byte kind;

    public w51(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return DetailsKt.setDetailDescription((String) first, (String) second, (cf5) receiver);
    }
}

package unnamed;

import de.dalbevik.design.components.ChipsKt;

/** A composable lambda of the second obfuscated build, picked by kind: kind 1 draws TabChip's label. */
public final class fp implements g82<Object, Object, Object> {
    private final Object first;
    private final byte kind;

    public fp(Object first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ChipsKt.tabChipLabel((String) first, (on0) composer, (Integer) changed);
    }
}

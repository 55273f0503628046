package unnamed;

import de.dalbevik.design.components.ChipsKt;

/** A semantics lambda of the second obfuscated build, picked by kind: kind 26 clears TabChip's inner semantics. */
public final class jq implements c82<Object, Object> {
    private final byte kind;

    public jq(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return ChipsKt.tabChipClearSemantics((cf5) receiver);
    }
}

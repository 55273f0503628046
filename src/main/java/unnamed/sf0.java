package unnamed;

import de.dalbevik.design.components.ChipsKt;

/** A semantics lambda of the second obfuscated build, picked by kind: kind 0 gives a tab chip its label and selected state. */
public final class sf0 implements c82<Object, Object> {
    private final byte kind;
    private final String label;
    private final boolean selected;

    public sf0(byte kind, String label, boolean selected) {
        this.kind = kind;
        this.label = label;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object receiver) {
        return ChipsKt.tabChipSemantics(label, selected, (cf5) receiver);
    }
}

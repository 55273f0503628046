package unnamed;

import de.dalbevik.design.components.TextFieldsKt;

/** A composable lambda of the text fields (kind 0): the reveal button's icon, show while concealed, hide once revealed. */
public final class RevealIconSlot implements BinaryFunction<Object, Object, Object> {
    private final byte kind;
    private final boolean concealed;

    public RevealIconSlot(byte kind, boolean concealed) {
        this.kind = kind;
        this.concealed = concealed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return TextFieldsKt.drawRevealIcon(concealed, (Composer) composer, (Integer) changed);
    }
}

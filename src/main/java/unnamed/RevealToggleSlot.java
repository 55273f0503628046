package unnamed;

import de.dalbevik.design.components.TextFieldsKt;

/** A composable lambda of the text fields (kind 10): the secret field's reveal button as its trailing icon. */
public final class RevealToggleSlot implements BinaryFunction<Object, Object, Object> {
    private final ValueState revealed;
    private final byte kind;

    public RevealToggleSlot(ValueState revealed, byte kind) {
        this.revealed = revealed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return TextFieldsKt.drawSecretToggle(revealed, (Composer) composer, (Integer) changed);
    }
}

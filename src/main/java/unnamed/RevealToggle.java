package unnamed;

import de.dalbevik.design.components.TextFieldsKt;

/** A click of the text fields' reveal button, picked by kind: 19 flips the secret field's reveal state, 21 a field surface's. */
public final class RevealToggle implements NullaryCallback<Object> {
    private final ValueState revealed;
    private final byte kind;

    public RevealToggle(ValueState revealed, byte kind) {
        this.revealed = revealed;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 19 ? TextFieldsKt.flipSecretReveal(revealed) : TextFieldsKt.flipSurfaceReveal(revealed);
    }
}

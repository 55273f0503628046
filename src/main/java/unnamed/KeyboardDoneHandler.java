package unnamed;

import de.dalbevik.design.components.TextFieldsKt;

/** A keyboard action of the text fields (kind 11): the secret field's done action runs onDone when there is one. */
public final class KeyboardDoneHandler implements BodyBuilder<Object, Object> {
    private final NullaryCallback onDone;
    private final byte kind;

    public KeyboardDoneHandler(NullaryCallback onDone, byte kind) {
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return TextFieldsKt.secretKeyboardAction(onDone, (KeyboardScope) scope);
    }
}

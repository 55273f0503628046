package unnamed;

import de.dalbevik.design.myzel.TextFieldsKt;

/**
 * A composable lambda of the myzel text fields showing a text, picked by kind: 14 the secret field's
 * supporting text, 22 its label; 15 a row's placeholder, 16 its supporting text, 19 its label.
 */
public final class StringComposableLambda implements BinaryFunction<Object, Object, Object> {
    private final String text;
    private final byte kind;

    public StringComposableLambda(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerHandle handle = (ComposerHandle) composer;
        int flags = (Integer) changed;
        switch (kind) {
            case 14:
                return TextFieldsKt.secretSupportingText(text, handle, flags);
            case 22:
                return TextFieldsKt.secretLabelText(text, handle, flags);
            case 15:
                return TextFieldsKt.rowPlaceholderText(text, handle, flags);
            case 16:
                return TextFieldsKt.rowSupportingText(text, handle, flags);
            default:
                return TextFieldsKt.rowLabelText(text, handle, flags);
        }
    }
}

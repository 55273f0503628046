package unnamed;

import de.dalbevik.design.components.TextFieldsKt;

/**
 * A composable lambda of the text fields showing a text, picked by kind: 21 the secret field's
 * supporting text, 23 its label; 17 a field surface's placeholder, 18 its supporting text, 20 its label.
 */
public final class TextSlot implements BinaryFunction<Object, Object, Object> {
    private final String text;
    private final byte kind;

    public TextSlot(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer handle = (Composer) composer;
        int flags = (Integer) changed;
        switch (kind) {
            case 21:
                return TextFieldsKt.drawSecretFieldText(text, handle, flags);
            case 23:
                return TextFieldsKt.drawSecretPlaceholder(text, handle, flags);
            case 17:
                return TextFieldsKt.drawSurfacePrefix(text, handle, flags);
            case 18:
                return TextFieldsKt.drawSurfaceSupporting(text, handle, flags);
            default:
                return TextFieldsKt.drawSurfaceLabel(text, handle, flags);
        }
    }
}

/*
 * Holds everything a text field's content needs and, when invoked with a composer and change
 * value, passes it to TextFieldsKt.textFieldSurfaceContent. The captured values are only stored
 * and forwarded, never checked here, so line limits, visibility flags and state reach the callee
 * exactly as constructed.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import de.dalbevik.design.components.TextFieldsKt;

/** A composable lambda of the text fields (kind 0): a field surface's content, the text field itself. */
public final class SurfaceContentSlot implements BinaryFunction<Object, Object, Object> {
    private final String placeholder;
    private final String errorText;
    private final String supportingText;
    private final ImageVector leadingIcon;
    private final boolean isSecret;
    private final boolean concealed;
    private final InputOptions keyboardOptions;
    private final String value;
    private final BodyBuilder onValueChange;
    private final boolean enabled;
    private final boolean singleLine;
    private final int maxLines;
    private final int minLines;
    /**
     * SurfaceRevealSlot captures concealed and a ValueState of this same type; passing one object
     * to both lets the two slots share it.
     */
    private final ValueState revealed;
    private final String label;
    private final byte kind;

    public SurfaceContentSlot(String placeholder, String errorText, String supportingText, ImageVector leadingIcon, boolean isSecret,
            boolean concealed, InputOptions keyboardOptions, String value, BodyBuilder onValueChange, boolean enabled, boolean singleLine,
            int maxLines, int minLines, ValueState revealed, String label, byte kind) {
        this.placeholder = placeholder;
        this.errorText = errorText;
        this.supportingText = supportingText;
        this.leadingIcon = leadingIcon;
        this.isSecret = isSecret;
        this.concealed = concealed;
        this.keyboardOptions = keyboardOptions;
        this.value = value;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.revealed = revealed;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Forwards the fifteen captured values in constructor order, then the cast composer and
        // Integer change value; kind is not passed.
        return TextFieldsKt.textFieldSurfaceContent(placeholder, errorText, supportingText, leadingIcon, isSecret, concealed, keyboardOptions,
                value, onValueChange, enabled, singleLine, maxLines, minLines, revealed, label, (Composer) composer, (Integer) changed);
    }
}

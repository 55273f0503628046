/*
 * Captures the state of a text field row. When invoked with a composer and a changed value, it
 * passes all of that state to TextFieldsKt.rowContent. The fields are final and set once in the
 * constructor, so every invocation sees the values captured at creation rather than later ones.
 * The field values are passed in constructor order, with composer and changed appended last.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import de.dalbevik.design.myzel.TextFieldsKt;

/**
 * The content of a myzel TextFieldRow's surface (kind 1). The tree's RowContentLambda is another
 * version's lambda (grouped-list row surfaces), so this one has its own name at its one use.
 */
public final class TextFieldRowContentLambda implements BinaryFunction<Object, Object, Object> {
    private final String placeholder;
    private final String error;
    private final String supportingText;
    private final ImageVector leadingIcon;
    private final boolean isSecret;
    private final boolean hidden;
    private final KeyboardConfig keyboardOptions;
    private final String value;
    private final ValueListener onValueChange;
    private final boolean enabled;
    private final boolean singleLine;
    private final int maxLines;
    private final int minLines;
    /**
     * The same revealed object is passed on every invocation, so any state it holds is shared
     * between calls of this lambda.
     */
    private final MutableValue revealed;
    private final String label;
    private final byte kind;

    public TextFieldRowContentLambda(String placeholder, String error, String supportingText, ImageVector leadingIcon,
            boolean isSecret, boolean hidden, KeyboardConfig keyboardOptions, String value, ValueListener onValueChange,
            boolean enabled, boolean singleLine, int maxLines, int minLines, MutableValue revealed, String label, byte kind) {
        this.placeholder = placeholder;
        this.error = error;
        this.supportingText = supportingText;
        this.leadingIcon = leadingIcon;
        this.isSecret = isSecret;
        this.hidden = hidden;
        this.keyboardOptions = keyboardOptions;
        this.value = value;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.revealed = revealed;
        this.label = label;
        // kind is kept with the other captured values, but invoke does not read it.
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Both invoke arguments arrive as Object and are cast to ComposerHandle and Integer here.
        // An argument of another type throws ClassCastException at this call.
        return TextFieldsKt.rowContent(placeholder, error, supportingText, leadingIcon, isSecret, hidden, keyboardOptions, value,
                onValueChange, enabled, singleLine, maxLines, minLines, revealed, label, (ComposerHandle) composer, (Integer) changed);
    }
}

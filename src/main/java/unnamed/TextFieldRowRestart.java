/*
 * Holds every argument of a text field row together with its changed and defaults words. When
 * invoked with a composer and a flags value, it hands them all to
 * TextFieldsKt.restartTextFieldRow, so the row is composed again with the same inputs.
 * onValueChange, modifier and keyboardOptions are stored as Object and cast only when the restart
 * runs.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import de.dalbevik.design.components.RowPosition;
import de.dalbevik.design.myzel.TextFieldsKt;

/** The restart block of a text field row: kind 2 restarts the myzel TextFieldRow. */
public final class TextFieldRowRestart implements BinaryFunction<Object, Object, Object> {
    private final RowPosition position;
    private final String value;
    private final Object onValueChange;
    private final String label;
    private final Object modifier;
    private final String placeholder;
    private final String supportingText;
    private final String error;
    private final boolean isSecret;
    private final boolean singleLine;
    private final int minLines;
    private final int maxLines;
    private final Object keyboardOptions;
    private final ImageVector leadingIcon;
    private final boolean enabled;
    /**
     * changed and changed1 are the flag words captured from the first call; they are passed back
     * unchanged, next to the new flags that invoke receives.
     */
    private final int changed;
    private final int changed1;
    /**
     * defaults keeps the mask of parameters left out at the first call, so the restarted row
     * applies the same fallbacks each time.
     */
    private final int defaults;
    private final byte kind;

    public TextFieldRowRestart(RowPosition position, String value, Object onValueChange, String label, Object modifier,
            String placeholder, String supportingText, String error, boolean isSecret, boolean singleLine, int minLines,
            int maxLines, Object keyboardOptions, ImageVector leadingIcon, boolean enabled, int changed, int changed1,
            int defaults, byte kind) {
        this.position = position;
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.error = error;
        this.isSecret = isSecret;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.keyboardOptions = keyboardOptions;
        this.leadingIcon = leadingIcon;
        this.enabled = enabled;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed2) {
        // Because the casts happen here rather than in the constructor, a wrong type for the
        // listener, modifier or keyboard config only fails with ClassCastException when the
        // restart runs. minLines precedes maxLines, matching the constructor order.
        return TextFieldsKt.restartTextFieldRow(position, value, (ValueListener) onValueChange, label, (UiModifier) modifier,
                placeholder, supportingText, error, isSecret, singleLine, minLines, maxLines, (KeyboardConfig) keyboardOptions,
                leadingIcon, enabled, changed, changed1, defaults, (ComposerHandle) composer, (Integer) changed2);
    }
}

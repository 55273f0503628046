/*
 * BinaryFunction that captures every argument of a text-field row. When invoked with a Composer
 * and a changed-flags Integer, it forwards them unchanged to one of three text-field row functions
 * chosen by kind. Kinds 0 and 1 call two entry points in the components package, and every other
 * kind calls the variant in the other design package. The constructor stores all eighteen
 * arguments plus the kind, and derives nothing.
 */
package unnamed;

import de.dalbevik.design.components.RowPosition;
import de.dalbevik.design.components.TextFieldsKt;

public final class TextFieldLambda implements BinaryFunction {
    public final RowPosition position;
    public final String label;
    public final BodyBuilder body;
    public final String description;
    public final Modifier modifier;
    public final String prefix;
    public final String suffix;
    public final String placeholder;
    public final boolean enabled;
    public final boolean readOnly;
    public final int minLines;
    public final int maxLines;
    public final TextTransform visualTransformation;
    public final KeyboardConfig keyboard;
    public final boolean singleLine;
    public final int imeAction;
    public final int keyboardType;
    /**
     * Passed to the target alongside the live changed value from invoke, so the target receives
     * both.
     */
    public final int flags;
    public final byte kind;

    public TextFieldLambda(RowPosition position, String label, BodyBuilder body, String description, Modifier modifier, String prefix, String suffix, String placeholder, boolean enabled, boolean readOnly, int minLines, int maxLines, TextTransform visualTransformation, KeyboardConfig keyboard, boolean singleLine, int imeAction, int keyboardType, int flags, byte kind) {
        this.kind = kind;
        this.position = position;
        this.label = label;
        this.body = body;
        this.description = description;
        this.modifier = modifier;
        this.prefix = prefix;
        this.suffix = suffix;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.keyboard = keyboard;
        this.singleLine = singleLine;
        this.imeAction = imeAction;
        this.keyboardType = keyboardType;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fields are read at call time and never changed, so each invocation repeats the same
        // call, with only composer and changed differing.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Unboxing throws NullPointerException if changedArg is null.
                int changed = ((Integer) changedArg).intValue();
                return TextFieldsKt.textFieldRowRecompose(this.position, this.label, this.body, this.description, this.modifier, this.prefix, this.suffix, this.placeholder, this.enabled, this.readOnly, this.minLines, this.maxLines, this.visualTransformation, this.keyboard, this.singleLine, this.imeAction, this.keyboardType, this.flags, composer, changed);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                return TextFieldsKt.textFieldRowScope(this.position, this.label, this.body, this.description, this.modifier, this.prefix, this.suffix, this.placeholder, this.enabled, this.readOnly, this.minLines, this.maxLines, this.visualTransformation, this.keyboard, this.singleLine, this.imeAction, this.keyboardType, this.flags, composer, changed);
            }
            // Every kind other than 0 and 1 ends up here.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                return de.dalbevik.design.myzel.TextFieldsKt.invokeTextFieldRow(this.position, this.label, this.body, this.description, this.modifier, this.prefix, this.suffix, this.placeholder, this.enabled, this.readOnly, this.minLines, this.maxLines, this.visualTransformation, this.keyboard, this.singleLine, this.imeAction, this.keyboardType, this.flags, composer, changed);
            }
        }
    }
}

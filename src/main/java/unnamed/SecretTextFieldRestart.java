/*
 * Restarts a secret text field by passing the kept arguments back to one of three restart
 * functions, chosen by kind. Kinds 0 and 2 call the components TextFieldsKt with BodyBuilder,
 * Modifier, NullaryCallback and Composer types. Every other kind, including 1, calls the myzel
 * TextFieldsKt with ValueListener, UiModifier, Callback and ComposerHandle types. The casts follow
 * the kind, so a kind that doesn't match the stored objects fails with ClassCastException.
 */
package unnamed;

import de.dalbevik.design.myzel.TextFieldsKt;

/** The restart block of a secret text field: kind 1 restarts the myzel SecretTextField, kinds 0 and 2 the components' one (0 on its Myzel path). */
public final class SecretTextFieldRestart implements BinaryFunction<Object, Object, Object> {
    private final String value;
    /**
     * Kept as Object because its type depends on kind: BodyBuilder for kinds 0 and 2,
     * ValueListener otherwise.
     */
    private final Object onValueChange;
    private final String label;
    private final Object modifier;
    private final String error;
    private final String hint;
    private final Object onDone;
    /**
     * Change bits of the original call, passed back unchanged; invoke's second argument holds this
     * restart's own bits.
     */
    private final int changed;
    /**
     * Mask of the parameters the original call left at their defaults.
     */
    private final int defaults;
    private final byte kind;

    public SecretTextFieldRestart(String value, Object onValueChange, String label, Object modifier, String error, String hint,
            Object onDone, int changed, int defaults, byte kind) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.modifier = modifier;
        this.error = error;
        this.hint = hint;
        this.onDone = onDone;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed1) {
        if (kind == 0) {
            return de.dalbevik.design.components.TextFieldsKt.secretTextFieldMyzelRestart(value, (BodyBuilder) onValueChange, label,
                    (Modifier) modifier, error, hint, (NullaryCallback) onDone, changed, defaults, (Composer) composer, (Integer) changed1);
        }
        if (kind == 2) {
            return de.dalbevik.design.components.TextFieldsKt.secretTextFieldRestart(value, (BodyBuilder) onValueChange, label,
                    (Modifier) modifier, error, hint, (NullaryCallback) onDone, changed, defaults, (Composer) composer, (Integer) changed1);
        }
        return TextFieldsKt.restartSecretTextField(value, (ValueListener) onValueChange, label, (UiModifier) modifier, error, hint,
                (Callback) onDone, changed, defaults, (ComposerHandle) composer, (Integer) changed1);
    }
}

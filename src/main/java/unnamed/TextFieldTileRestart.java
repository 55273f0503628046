/*
 * Captures the arguments of a text field tile and its flag words. On invoke, it recomposes the
 * tile by calling TextFieldsKt.textFieldTileRestart with those values plus the composer and a
 * force value. All fields are final, so each restart replays exactly the inputs recorded when this
 * object was built.
 */
package unnamed;

import de.dalbevik.design.components.TextFieldsKt;

/** The restart block of a text field tile: the tile composed again with its arguments. */
public final class TextFieldTileRestart implements BinaryFunction<Object, Object, Object> {
    private final String value;
    private final BodyBuilder onValueChange;
    private final String label;
    private final TextDirection shape;
    private final Modifier modifier;
    private final String prefix;
    private final String trailing;
    private final String suffix;
    private final boolean isSecret;
    private final boolean singleLine;
    private final InputOptions keyboardOptions;
    private final boolean enabled;
    private final int changed;
    private final int changed1;
    /**
     * defaults is the mask of arguments the first call left out; replaying it unchanged keeps the
     * same fallbacks on every restart.
     */
    private final int defaults;

    public TextFieldTileRestart(String value, BodyBuilder onValueChange, String label, TextDirection shape, Modifier modifier, String prefix,
            String trailing, String suffix, boolean isSecret, boolean singleLine, InputOptions keyboardOptions, boolean enabled, int changed,
            int changed1, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.shape = shape;
        this.modifier = modifier;
        this.prefix = prefix;
        this.trailing = trailing;
        this.suffix = suffix;
        this.isSecret = isSecret;
        this.singleLine = singleLine;
        this.keyboardOptions = keyboardOptions;
        this.enabled = enabled;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Only the two invoke arguments are cast: composer must be a Composer and force an
        // Integer, or the cast throws ClassCastException.
        return TextFieldsKt.textFieldTileRestart(value, onValueChange, label, shape, modifier, prefix, trailing, suffix, isSecret, singleLine,
                keyboardOptions, enabled, changed, changed1, defaults, (Composer) composer, (Integer) force);
    }
}

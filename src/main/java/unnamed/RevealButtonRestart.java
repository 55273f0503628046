/*
 * Recomposes a reveal button with the hidden flag, click handler and changed bits it captured.
 * kind picks which of two TextFieldsKt restart functions receives them, along with the composer
 * and the force value.
 */
package unnamed;

import de.dalbevik.design.myzel.TextFieldsKt;

/** The restart block of a reveal button: kind 1 restarts the myzel text fields' RevealButton, kind 0 the components' one. */
public final class RevealButtonRestart implements BinaryFunction<Object, Object, Object> {
    private final boolean hidden;
    private final Object onClick;
    private final int changed;
    private final byte kind;

    public RevealButtonRestart(boolean hidden, Object onClick, int changed, byte kind) {
        this.hidden = hidden;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed1) {
        if (kind == 0) {
            return de.dalbevik.design.components.TextFieldsKt.revealButtonRestart(hidden, (NullaryCallback) onClick, changed, (Composer) composer,
                    (Integer) changed1);
        }
        // Every kind other than 0 ends here; onClick and composer are cast to this variant's
        // types, so a mismatched object throws ClassCastException.
        return TextFieldsKt.restartRevealButton(hidden, (Callback) onClick, changed, (ComposerHandle) composer, (Integer) changed1);
    }
}

package unnamed;

import de.dalbevik.design.myzel.TextFieldsKt;

/** The restart block of a reveal button: kind 1 restarts the myzel text fields' RevealButton. */
public final class RevealButtonRestart implements BinaryFunction<Object, Object, Object> {
    private final boolean hidden;
    private final Callback onClick;
    private final int changed;
    private final byte kind;

    public RevealButtonRestart(boolean hidden, Callback onClick, int changed, byte kind) {
        this.hidden = hidden;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed1) {
        return TextFieldsKt.restartRevealButton(hidden, onClick, changed, (ComposerHandle) composer, (Integer) changed1);
    }
}

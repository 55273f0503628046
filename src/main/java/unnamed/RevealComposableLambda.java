package unnamed;

import de.dalbevik.design.myzel.TextFieldsKt;

/** A composable lambda of the myzel text fields: kind 0 is a secret row's reveal toggle. */
public final class RevealComposableLambda implements BinaryFunction<Object, Object, Object> {
    private final boolean hidden;
    private final MutableValue revealed;
    private final byte kind;

    public RevealComposableLambda(boolean hidden, MutableValue revealed, byte kind) {
        this.hidden = hidden;
        this.revealed = revealed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return TextFieldsKt.rowTrailingIcon(hidden, revealed, (ComposerHandle) composer, (Integer) changed);
    }
}

package unnamed;

import de.dalbevik.design.myzel.TextFieldsKt;

/** A composable lambda of the myzel text fields holding a state: kind 9 is the secret field's reveal toggle. */
public final class StateComposableLambda implements BinaryFunction<Object, Object, Object> {
    private final MutableValue state;
    private final byte kind;

    public StateComposableLambda(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return TextFieldsKt.secretTrailingIcon(state, (ComposerHandle) composer, (Integer) changed);
    }
}

package unnamed;

import de.dalbevik.design.myzel.TextFieldsKt;

/** A click of the myzel text fields: kind 20 flips the secret field's reveal state, 18 a row's. */
public final class StateToggleLambda implements Callback<Object> {
    private final MutableValue state;
    private final byte kind;

    public StateToggleLambda(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 20 ? TextFieldsKt.toggleSecretReveal(state) : TextFieldsKt.toggleRowReveal(state);
    }
}

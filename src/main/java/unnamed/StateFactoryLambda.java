package unnamed;

import de.dalbevik.design.myzel.TextFieldsKt;

/** A state factory of the myzel text fields: kind 23 makes the secret field's reveal state, 26 a row's. */
public final class StateFactoryLambda implements Callback<Object> {
    private final byte kind;

    public StateFactoryLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 23 ? TextFieldsKt.newSecretRevealState() : TextFieldsKt.newRowRevealState();
    }
}

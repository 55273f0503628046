package unnamed;

import de.dalbevik.design.myzel.TextFieldsKt;

/** A keyboard action of the myzel text fields: kind 10 is the secret field's done action. */
public final class CallbackActionLambda implements ValueListener<Object, Object> {
    private final Callback callback;
    private final byte kind;

    public CallbackActionLambda(Callback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object context) {
        return TextFieldsKt.secretDoneAction(callback, (KeyboardActionContext) context);
    }
}

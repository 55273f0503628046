package unnamed;

import de.dalbevik.design.myzel.TextFieldsKt;

/** A composable lambda of the myzel text fields holding a flag: kind 1 is the reveal button's icon. */
public final class BooleanComposableLambda implements BinaryFunction<Object, Object, Object> {
    private final boolean flag;
    private final byte kind;

    public BooleanComposableLambda(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return TextFieldsKt.revealButtonContent(flag, (ComposerHandle) composer, (Integer) changed);
    }
}

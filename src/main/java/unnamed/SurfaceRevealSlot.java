package unnamed;

import de.dalbevik.design.components.TextFieldsKt;

/** A composable lambda of the text fields (kind 1): a field surface's reveal button as its trailing icon. */
public final class SurfaceRevealSlot implements BinaryFunction<Object, Object, Object> {
    private final boolean concealed;
    private final ValueState revealed;
    private final byte kind;

    public SurfaceRevealSlot(boolean concealed, ValueState revealed, byte kind) {
        this.concealed = concealed;
        this.revealed = revealed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return TextFieldsKt.drawSurfaceRevealButton(concealed, revealed, (Composer) composer, (Integer) changed);
    }
}

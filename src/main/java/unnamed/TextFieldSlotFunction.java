/*
 * A two-argument slot function that takes a composer and an Integer. With the captured enabled
 * flag and state, it calls rowRevealButton from the myzel TextFieldsKt for kind 0, or
 * surfaceRevealButtonContent from the components TextFieldsKt for any other kind.
 */
package unnamed;

import de.dalbevik.design.myzel.TextFieldsKt;

public final class TextFieldSlotFunction implements BinaryFunction {
    public final byte kind;
    public final boolean enabled;
    public final EditorConfig state;

    public TextFieldSlotFunction(boolean enabled, EditorConfig state, byte b) {
        this.kind = b;
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        byte b = this.kind;
        ComposeContext composer = (ComposeContext) p;
        int intValue = ((Integer) p2).intValue();
        switch (b) {
            case 0:
                return TextFieldsKt.rowRevealButton(enabled, state, composer, intValue);
            default:
                return de.dalbevik.design.components.TextFieldsKt.surfaceRevealButtonContent(enabled, state, composer, intValue);
        }
    }
}

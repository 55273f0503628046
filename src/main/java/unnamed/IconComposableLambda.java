package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import de.dalbevik.design.myzel.TextFieldsKt;

/** A composable lambda of the myzel text fields holding an icon: kind 2 is a row's leading icon. */
public final class IconComposableLambda implements BinaryFunction<Object, Object, Object> {
    private final ImageVector icon;
    private final byte kind;

    public IconComposableLambda(ImageVector icon, byte kind) {
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return TextFieldsKt.rowLeadingIcon(icon, (ComposerHandle) composer, (Integer) changed);
    }
}

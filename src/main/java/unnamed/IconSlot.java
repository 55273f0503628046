package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import de.dalbevik.design.components.TextFieldsKt;

/** A composable lambda of the text fields (kind 3): a field surface's leading icon. */
public final class IconSlot implements BinaryFunction<Object, Object, Object> {
    private final ImageVector icon;
    private final byte kind;

    public IconSlot(ImageVector icon, byte kind) {
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return TextFieldsKt.drawSurfaceIcon(icon, (Composer) composer, (Integer) changed);
    }
}

package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Icons.Filled.VisibilityOff (the crossed-out eye: hide) under the lowered code's name. */
public final class VisibilityOffIcon {
    private VisibilityOffIcon() {
    }

    public static ImageVector get() {
        return VisibilityOffKt.getVisibilityOff(Icons.Filled.INSTANCE);
    }
}

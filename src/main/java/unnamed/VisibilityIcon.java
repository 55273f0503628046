package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Icons.Filled.Visibility (the open eye: show) under the lowered code's name. */
public final class VisibilityIcon {
    private VisibilityIcon() {
    }

    public static ImageVector get() {
        return VisibilityKt.getVisibility(Icons.Filled.INSTANCE);
    }
}

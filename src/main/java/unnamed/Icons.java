package unnamed;

import androidx.compose.material.icons.outlined.PaletteKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** An R8-merged holder under the lowered code's name; here the appearance symbol (Material's outlined Palette). */
public final class Icons {
    private Icons() {
    }

    public static ImageVector palette() {
        return PaletteKt.getPalette(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}

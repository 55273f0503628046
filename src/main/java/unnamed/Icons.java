package unnamed;

import androidx.compose.material.icons.outlined.PaletteKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** An R8-merged holder under the lowered code's name; here the appearance symbol (Material's outlined Palette) and material3's Icon. */
public final class Icons {
    private Icons() {
    }

    /** material3's Icon (IconComponents holds it). */
    public static void icon(String contentDescription, ImageVector image, long tint, androidx.compose.ui.Modifier modifier, int changed,
            androidx.compose.runtime.Composer composer, int defaults) {
        IconComponents.icon(contentDescription, image, tint, modifier, changed, composer, defaults);
    }

    public static ImageVector palette() {
        return PaletteKt.getPalette(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}

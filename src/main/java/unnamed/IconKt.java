package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** material3's Icon under another name of the lowered code (IconViews holds it). */
public final class IconKt {
    private IconKt() {
    }

    public static void icon(String contentDescription, ImageVector image, long tint, androidx.compose.ui.Modifier modifier, int changed,
            androidx.compose.runtime.Composer composer, int defaults) {
        IconViews.icon(contentDescription, image, tint, modifier, changed, composer, defaults);
    }
}

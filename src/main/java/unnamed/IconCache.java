package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The lazily built icons of material-icons under the lowered code's name. */
public final class IconCache {
    /** Icons.Outlined.Remove, built on first use. */
    public static ImageVector outlinedRemove;
    /** Icons.AutoMirrored.Outlined.Backspace, built on first use. */
    public static ImageVector backspace;

    private IconCache() {
    }
}

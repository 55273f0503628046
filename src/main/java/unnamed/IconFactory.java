package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Icons under BrowserLayoutKt's name. */
public final class IconFactory {
    private IconFactory() {
    }

    /** The arrow of a column sorted in descending order. */
    public static ImageVector J() {
        return androidx.compose.material.icons.rounded.ArrowDownwardKt.getArrowDownward(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }
}

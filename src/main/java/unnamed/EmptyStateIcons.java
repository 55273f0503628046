package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The symbol of an empty search result (Material's outlined SearchOff). */
public final class EmptyStateIcons {
    private EmptyStateIcons() {
    }

    public static ImageVector emptyIcon() {
        return androidx.compose.material.icons.outlined.SearchOffKt.getSearchOff(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}

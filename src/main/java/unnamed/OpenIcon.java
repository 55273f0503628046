package unnamed;

/** An R8-merged icon getter: the open symbol (Material's outlined FolderOpen). */
public final class OpenIcon {
    private OpenIcon() {
    }

    public static androidx.compose.ui.graphics.vector.ImageVector get() {
        return androidx.compose.material.icons.outlined.FolderOpenKt.getFolderOpen(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}

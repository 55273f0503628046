package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.FolderOpenKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** An R8-merged holder under the lowered code's name; here the storage-access symbol (Material's outlined FolderOpen). */
public final class EmptyListSource {
    private EmptyListSource() {
    }

    public static ImageVector icon() {
        return FolderOpenKt.getFolderOpen(Icons.Outlined.INSTANCE);
    }

    /** The changed-key symbol of the host key prompt (the warning of WarningIcon). */
    public static ImageVector changedKey() {
        return WarningIcon.icon();
    }

    /** The open symbol of the open-server row (the same FolderOpen). */
    public static ImageVector items() {
        return icon();
    }
}

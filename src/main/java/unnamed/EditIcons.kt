package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DriveFileRenameOutline
import androidx.compose.ui.graphics.vector.ImageVector

/** An R8-merged icon getter: the rename symbol (Material's outlined DriveFileRenameOutline). */
object EditIcons {
    @JvmStatic
    fun renameIcon(): ImageVector = Icons.Outlined.DriveFileRenameOutline
}

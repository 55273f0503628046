package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DriveFileRenameOutline
import androidx.compose.ui.graphics.vector.ImageVector

/** An R8-merged holder of the first obfuscated build; B is an icon getter, the rename symbol (Material's outlined DriveFileRenameOutline). */
object y21 {
    @JvmStatic
    fun B(): ImageVector = Icons.Outlined.DriveFileRenameOutline
}

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FolderZip
import androidx.compose.ui.graphics.vector.ImageVector

/** An R8-merged icon getter: an archive location (Material's outlined FolderZip). */
object ArchiveIcon {
    @JvmStatic
    fun archiveIcon(): ImageVector = Icons.Outlined.FolderZip
}

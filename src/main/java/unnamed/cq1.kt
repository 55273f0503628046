package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FolderOff
import androidx.compose.ui.graphics.vector.ImageVector

/** An icon holder of the second obfuscated build: the no-access symbol (Material's outlined FolderOff). */
object cq1 {
    @JvmStatic
    fun M(): ImageVector = Icons.Outlined.FolderOff
}

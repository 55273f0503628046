package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Dns
import androidx.compose.ui.graphics.vector.ImageVector

/** An R8-merged icon getter: a server location (Material's outlined Dns). */
object ServerIcon {
    @JvmStatic
    fun serverIcon(): ImageVector = Icons.Outlined.Dns
}

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Tag
import androidx.compose.ui.graphics.vector.ImageVector

/** R8-merged icon getters of the storage locations: root (Material's outlined Tag, the shell's '#') and vault (Lock). */
object StorageIcons {
    @JvmStatic
    fun rootIcon(): ImageVector = Icons.Outlined.Tag

    @JvmStatic
    fun vaultIcon(): ImageVector = Icons.Outlined.Lock
}

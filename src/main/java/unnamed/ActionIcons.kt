package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDownward
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Dns
import androidx.compose.ui.graphics.vector.ImageVector

/** R8-merged icon getters of the servers screen (Material's outlined ArrowDownward, Delete, Dns). */
object ActionIcons {
    @JvmStatic
    fun moveDownIcon(): ImageVector = Icons.Outlined.ArrowDownward

    @JvmStatic
    fun deleteIcon(): ImageVector = Icons.Outlined.Delete

    @JvmStatic
    fun addServerIcon(): ImageVector = Icons.Outlined.Dns
}

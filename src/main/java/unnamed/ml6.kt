package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Dns
import androidx.compose.ui.graphics.vector.ImageVector

/** An R8-merged holder of the first obfuscated build; B and C are icon getters: delete (Material's outlined Delete) and server (outlined Dns). */
object ml6 {
    @JvmStatic
    fun B(): ImageVector = Icons.Outlined.Delete

    @JvmStatic
    fun C(): ImageVector = Icons.Outlined.Dns
}

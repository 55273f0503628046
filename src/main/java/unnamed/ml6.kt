package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudOff
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Dns
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An R8-merged holder of the first obfuscated build; A, B and C are icon getters: a server folder
 * that failed to open (Material's outlined CloudOff), delete (outlined Delete) and server (outlined Dns).
 */
object ml6 {
    @JvmStatic
    fun A(): ImageVector = Icons.Outlined.CloudOff

    @JvmStatic
    fun B(): ImageVector = Icons.Outlined.Delete

    @JvmStatic
    fun C(): ImageVector = Icons.Outlined.Dns
}

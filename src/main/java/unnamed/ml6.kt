package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudOff
import androidx.compose.ui.graphics.vector.ImageVector

/** An R8-merged holder (build A names); A is a server folder that failed to open (Material's outlined CloudOff). */
object ml6 {
    @JvmStatic
    fun A(): ImageVector = Icons.Outlined.CloudOff
}

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PhoneAndroid
import androidx.compose.ui.graphics.vector.ImageVector

/** An R8-merged icon getter: the phone's own storage (Material's outlined PhoneAndroid). */
object PhoneIcon {
    @JvmStatic
    fun phoneIcon(): ImageVector = Icons.Outlined.PhoneAndroid
}

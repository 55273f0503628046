package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.VpnKey
import androidx.compose.ui.graphics.vector.ImageVector

/** An icon getter of the trust prompts: the icon of a key or certificate not trusted yet, material's outlined VpnKey. */
object UnknownKeyIcon {
    @JvmStatic
    fun icon(): ImageVector = Icons.Outlined.VpnKey
}

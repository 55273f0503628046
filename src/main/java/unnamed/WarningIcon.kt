package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/** An icon getter of the trust prompts: the warning icon of a changed key or certificate, material's outlined Warning. */
object WarningIcon {
    @JvmStatic
    fun icon(): ImageVector = Icons.Outlined.Warning
}

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.ui.graphics.vector.ImageVector

/** An R8-merged holder of the first obfuscated build; N is an icon getter, the vault symbol (Material's outlined Lock). */
object zo1 {
    @JvmStatic
    fun N(): ImageVector = Icons.Outlined.Lock
}

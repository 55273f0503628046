package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Image
import androidx.compose.ui.graphics.vector.ImageVector

/** An R8-merged holder of the first obfuscated build; u is an icon getter, the image symbol (Material's outlined Image, as FileSymbols' ImageIcon). */
object gr1 {
    @JvmStatic
    fun u(): ImageVector = Icons.Outlined.Image
}

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Category
import androidx.compose.ui.graphics.vector.ImageVector

/** An outlined icon getter under an obfuscated build's name. */
object kw6 {
    /** Icons.Outlined.Category (type sorting and grouping in FolderOptionsSheet). */
    @JvmStatic
    fun s(): ImageVector = Icons.Outlined.Category
}

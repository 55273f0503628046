package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.ui.graphics.vector.ImageVector

/** An outlined icon getter under an obfuscated build's name. */
object vd6 {
    /** Icons.Outlined.Visibility (the hidden-files switch in FolderOptionsSheet). */
    @JvmStatic
    fun f(): ImageVector = Icons.Outlined.Visibility
}

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CreateNewFolder
import androidx.compose.ui.graphics.vector.ImageVector

/** An R8-merged icon getter: the new-category symbol (Material's outlined CreateNewFolder). */
object CategoryIcons {
    @JvmStatic
    fun newCategoryIcon(): ImageVector = Icons.Outlined.CreateNewFolder
}

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** An R8-merged icon getter: the create symbol (Material's outlined Add). */
object CreateIcons {
    @JvmStatic
    fun createNewIcon(): ImageVector = Icons.Outlined.Add
}

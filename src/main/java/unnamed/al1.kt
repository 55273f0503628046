package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Place
import androidx.compose.ui.graphics.vector.ImageVector

/** R8-merged icon getters (build A names); U is the places chip's symbol (Material's outlined Place). */
object al1 {
    @JvmStatic
    fun U(): ImageVector = Icons.Outlined.Place
}

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.ui.graphics.vector.ImageVector

/** R8-merged icon getters (build A names); z is a local folder that failed to open (Material's outlined ErrorOutline). */
object gq1 {
    @JvmStatic
    fun z(): ImageVector = Icons.Outlined.ErrorOutline
}

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Movie
import androidx.compose.ui.graphics.vector.ImageVector

/** An R8-merged holder of the first obfuscated build; w is an icon getter, the video symbol (Material's outlined Movie, as FileSymbols' VideoIcon). */
object aq1 {
    @JvmStatic
    fun w(): ImageVector = Icons.Outlined.Movie
}

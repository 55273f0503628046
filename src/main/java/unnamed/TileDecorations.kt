package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

/** A tile's border and check icon as the lowered code calls them. */
object TileDecorations {
    /** modifier.border(width, color, shape) (BorderModifiers holds it). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): ModifierCompanion = BorderModifiers.border(modifier, width, color, shape)

    /** Icons.Filled.Check. */
    @JvmStatic
    fun checkIcon(): ImageVector = Icons.Filled.Check
}

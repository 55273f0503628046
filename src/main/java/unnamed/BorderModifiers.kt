package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** foundation's border modifier as the lowered code calls it (width in dp, the colour as a long). */
object BorderModifiers {
    /** modifier.border(width, color, shape). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).border(width.dp, Color(color.toULong()), RoundedShape.unwrap(shape)))
}

package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Outlined library calls of the lowered code: foundation's border, the stdlib's listOf. */
object CommonFunctions {
    /** border(width, color, shape), the width in dp and the colour as a long. */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).border(width.dp, Color(color.toULong()), RoundedShape.unwrap(shape)))

    @JvmStatic
    fun listOf(elements: Array<Any?>): List<Any?> = elements.asList()
}

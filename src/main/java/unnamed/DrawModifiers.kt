package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** ui's draw modifiers as the lowered code calls them. */
object DrawModifiers {
    @JvmStatic
    fun alpha(modifier: Modifier, alpha: Float): ModifierCompanion = ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).alpha(alpha))

    /** background(color, shape), the colour as a long. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).background(Color(color.toULong()), RoundedShape.unwrap(shape)))

    /** height(IntrinsicSize.Min). */
    @JvmStatic
    fun intrinsicHeight(modifier: Modifier): ModifierCompanion = ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).height(IntrinsicSize.Min))
}

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** foundation's background modifier as the lowered code calls it (the colour as a long). */
object BackgroundModifiers {
    /** height(IntrinsicSize.Min). */
    @JvmStatic
    fun minIntrinsicHeight(modifier: Modifier): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).height(androidx.compose.foundation.layout.IntrinsicSize.Min))

    /** modifier.background(color, shape). */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).background(Color(color.toULong()), RoundedShape.unwrap(shape)))
}

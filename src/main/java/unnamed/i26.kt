package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Brush.Companion under the first obfuscated build's name. */
object i26 {
    /** Brush.verticalGradient(colors), each colour boxed as a wi0. */
    @JvmStatic
    fun w(colors: List<wi0>): Brush = Brush.verticalGradient(colors.map { Color(it.a.toULong()) })
}

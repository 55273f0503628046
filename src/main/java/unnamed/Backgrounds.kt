package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** background(color, shape) under another name of the lowered code (DrawModifiers holds it). */
object Backgrounds {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): ModifierCompanion = DrawModifiers.background(modifier, color, shape)

    @JvmStatic
    fun fill(modifier: Modifier, color: Long, shape: Shape): ModifierCompanion = background(modifier, color, shape)
}

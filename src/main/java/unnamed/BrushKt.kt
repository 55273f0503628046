package unnamed

import androidx.compose.ui.graphics.Brush

/** Brush.horizontalGradient(colors, startX, endX) as the lowered code calls it, the colours boxed (Color); tile mode at its default. */
object BrushKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun horizontalGradient(colors: List<*>, startX: Float, endX: Float, defaults: Int): Brush =
        Brush.horizontalGradient(colors.map { (it as Color).real() }, startX, endX)
}

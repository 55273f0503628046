package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Brush's gradients as the lowered code calls them. */
object Brushes {
    /** Brush.verticalGradient(stops, endY): each stop a (Float, boxed colour) pair; startY and tile mode at their defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun verticalGradient(stops: Array<ValuePair>, endY: Float, defaults: Int): GradientBrush =
        GradientBrush(
            Brush.verticalGradient(*stops.map { (it.first as Float) to Color((it.second as Density).value.toULong()) }.toTypedArray(), endY = endY),
        )
}

package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawTransform

/** ui's DrawTransform under the lowered code's name, with the pivot as its packed long. */
class CanvasTransform(private val real: DrawTransform) {
    /** scale(scaleX, scaleY, pivot). */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) = real.scale(scaleX, scaleY, Offset(pivot))
}

package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawTransform

/** ui's DrawTransform under another name of the lowered code, scaling about a pivot given as its packed long. */
interface CanvasTransform : DrawTransform {
    /** scale(scaleX, scaleY, pivot). */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) = scale(scaleX, scaleY, Offset(pivot))
}

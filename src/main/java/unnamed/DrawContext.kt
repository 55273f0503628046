package unnamed

import androidx.compose.ui.graphics.drawscope.DrawContext as RealDrawContext

/** ui's DrawContext under the lowered code's name: its size as the packed long, its transform as a CanvasTransform. */
class DrawContext(private val real: RealDrawContext) : DrawContextBase(CanvasTransform(real.transform)), RealDrawContext by real {
    /** The packed size of the drawing area. */
    fun getSize(): Long = real.size.packedValue
}

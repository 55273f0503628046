package unnamed

import androidx.compose.ui.graphics.Paint

/** ui's DrawContext as the lowered code reads it: the packed size, the canvas and the transform (as a ClipTransform and a CanvasTransform). */
class DrawContext(@JvmField val real: androidx.compose.ui.graphics.drawscope.DrawContext) {
    @JvmField val transform: ClipTransform = object : ClipTransform, CanvasTransform, androidx.compose.ui.graphics.drawscope.DrawTransform by real.transform {}

    fun getSize(): Long = real.size.packedValue

    fun getCanvas(): Canvas = Canvas(real.canvas)

    /** The context's canvas; layers take the lowered code's rectangle. */
    class Canvas(private val real: androidx.compose.ui.graphics.Canvas) {
        fun save() = real.save()

        fun restore() = real.restore()

        fun saveLayer(bounds: BandRect, paint: Paint) = real.saveLayer(bounds.real(), paint)
    }
}

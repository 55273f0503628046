package unnamed

import androidx.compose.ui.geometry.Size

/** What DrawScope.withTransform does after its block, as the lowered code outlines it. */
object DrawUtils {
    /** Restores the canvas saved before the transform and the size it had. */
    @JvmStatic
    fun restoreCanvas(context: DrawContext, size: Long) {
        context.real.canvas.restore()
        context.real.size = Size(size)
    }
}

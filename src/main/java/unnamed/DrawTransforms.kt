package unnamed

import androidx.compose.ui.geometry.Size

/** The end of DrawScope.withTransform under the lowered code's name: the canvas restored, the size put back. */
object DrawTransforms {
    @JvmStatic
    fun restore(context: DrawContext, previousSize: Long) {
        context.canvas.restore()
        context.size = Size(previousSize)
    }
}

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.drawscope.DrawScope as RealDrawScope

/** ui's DrawScope under another name of the lowered code: its centre and size packed, its draw context as a DrawContext. */
class DrawScope(@JvmField val real: RealDrawScope) {
    val drawContext: DrawContext = DrawContext(real.drawContext)

    /** The packed centre of the drawing area. */
    fun getCenter(): Long = real.center.packedValue

    /** The packed size of the drawing area. */
    fun getSize(): Long = real.size.packedValue

    /** Dp.toPx and the packed size, under BrowserLayoutKt's names. */
    fun k0(dp: Float): Float = with(real) { dp.dp.toPx() }

    fun g(): Long = getSize()

    companion object {
        /** drawRoundRect(color, topLeft, size, cornerRadius) with style, alpha and blend mode at their defaults. */
        @JvmStatic
        fun E0(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, defaults: Int) {
            DrawingScope.drawRoundRectDefault(scope.real, color, topLeft, size, cornerRadius, style, defaults)
        }

        /** drawPath(path, color, alpha, style); bit 2 of [defaults] leaves the alpha, bit 3 the style at its default. */
        @JvmStatic
        fun drawPath(scope: DrawScope, path: PathWrapper, color: Long, alpha: Float, style: DrawStyle?, defaults: Int) {
            scope.real.drawPath(path.real, Color(color.toULong()), if (defaults and 4 != 0) 1f else alpha, if (defaults and 8 != 0) Fill else style ?: Fill)
        }

        /** drawRect(color, topLeft, size) with the alpha, style and blend mode left at their defaults. */
        @JvmStatic
        fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, blendMode: Int, defaults: Int) {
            DrawingScope.drawRectDefault(scope.real, color, topLeft, size, alpha, blendMode, defaults)
        }
    }
}

package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp

/**
 * ui's DrawScope as the lowered code draws on it: sizes and offsets as their packed longs, dp as
 * floats, colours as longs. Draw modifiers hand their scope over in this form (see of).
 */
interface DrawingScope : DrawScope {
    /** Dp.toPx. */
    fun toPx(dp: Float): Float = dp.dp.toPx()

    /** The packed size of the drawing area. */
    fun getSize(): Long = size.packedValue

    /** The packed centre of the drawing area. */
    fun getCenter(): Long = center.packedValue

    /** drawCircle(brush, radius, center, style). */
    fun drawCircle(brush: RadialGradientBrush, radius: Float, center: Long, style: DrawStyle) {
        drawCircle(brush.real, radius, Offset(center), style = style)
    }

    companion object {
        /** The scope in this form. */
        @JvmStatic
        fun of(scope: DrawScope): DrawingScope = scope as? DrawingScope ?: Over(scope)

        /** drawRect(color, topLeft, size) with the alpha, style and blend mode left at their defaults. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun drawRectDefault(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, blendMode: Int, defaults: Int) {
            scope.drawRect(Color(color.toULong()), Offset(topLeft), Size(size))
        }

        /** drawRect(brush, size) from the origin, the rest left at their defaults. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun drawBrushRectDefault(scope: DrawScope, brush: GradientBrush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, blendMode: Int, defaults: Int) {
            scope.drawRect(brush.real, if (defaults and 2 != 0) Offset.Zero else Offset(topLeft), Size(size))
        }

        /** drawRoundRect(color, topLeft, size, cornerRadius), style, alpha and blend mode at their defaults. */
        @JvmStatic
        fun drawRoundRectDefault(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, defaults: Int) {
            scope.drawRoundRect(Color(color.toULong()), Offset(topLeft), Size(size), CornerRadius(cornerRadius), style ?: Fill)
        }

        /** drawLine(color, start, end, strokeWidth, cap); the mask leaves the rest at their defaults. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, defaults: Int) {
            scope.drawLine(Color(color.toULong()), Offset(start), Offset(end), strokeWidth, if (cap == 1) StrokeCap.Round else if (cap == 2) StrokeCap.Square else StrokeCap.Butt)
        }

        /** drawCircle(color, radius, center); the mask leaves the rest at their defaults. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: Any?, defaults: Int) {
            scope.drawCircle(Color(color.toULong()), radius, Offset(center))
        }

        /** drawCircle(color, radius); the centre is the area's own unless given (bit 2 of [defaults] unset). */
        @JvmStatic
        fun drawCircleDefault(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, defaults: Int) {
            scope.drawCircle(Color(color.toULong()), radius, if (defaults and 4 != 0) scope.center else Offset(center), style = style ?: Fill)
        }
    }

    private class Over(real: DrawScope) : DrawingScope, DrawScope by real
}

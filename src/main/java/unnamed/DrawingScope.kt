package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/** A DrawScope as the lowered draw code reads it: size and offsets as packed longs, lengths in dp, colours as longs. */
class DrawingScope(@JvmField val real: DrawScope) {
    /** The size as the lowered code unpacks it: the width's float bits high, the height's low. */
    fun getSize(): Long =
        (java.lang.Float.floatToRawIntBits(real.size.width).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(real.size.height).toLong() and 0xffffffffL)

    fun toPx(dp: Float): Float = with(real) { dp.dp.toPx() }

    companion object {
        /** drawLine(color, start, end, strokeWidth, cap); the mask leaves the rest at their defaults. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun drawLine(scope: DrawingScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, defaults: Int) {
            scope.real.drawLine(Color(color.toULong()), offset(start), offset(end), strokeWidth, if (cap == 1) StrokeCap.Round else if (cap == 2) StrokeCap.Square else StrokeCap.Butt)
        }

        /** drawCircle(color, radius, center); the mask leaves the rest at their defaults. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun drawCircle(scope: DrawingScope, color: Long, radius: Float, center: Long, style: Any?, defaults: Int) {
            scope.real.drawCircle(Color(color.toULong()), radius, offset(center))
        }

        private fun offset(packed: Long) =
            Offset(java.lang.Float.intBitsToFloat((packed ushr 32).toInt()), java.lang.Float.intBitsToFloat(packed.toInt()))
    }
}

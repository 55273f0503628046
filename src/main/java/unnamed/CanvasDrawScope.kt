package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** ui's CanvasDrawScope under the lowered code's name: a DrawingScope (LayoutNodeDrawScope is one). */
interface CanvasDrawScope : DrawingScope {
    companion object {
        /**
         * drawRect(brush, topLeft, size, alpha, style, blendMode); bits 1-3 of [defaults] leave the
         * top left at the origin, the size at the area's rest and the alpha at 1, bit 6 the blend mode
         * at SrcOver (given, it is BlendMode's int: 5 SrcIn, 6 DstIn, 7 SrcOut, 8 DstOut).
         */
        @JvmStatic
        @JvmName("drawRect\$default")
        fun drawRectDefault(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, blendMode: Int, defaults: Int) {
            val origin = if (defaults and 2 != 0) Offset.Zero else Offset(topLeft)
            scope.drawRect(
                brush, origin, if (defaults and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else Size(size),
                if (defaults and 8 != 0) 1f else alpha, style ?: Fill,
                blendMode = if (defaults and 64 != 0) BlendMode.SrcOver else when (blendMode) {
                    5 -> BlendMode.SrcIn
                    6 -> BlendMode.DstIn
                    7 -> BlendMode.SrcOut
                    8 -> BlendMode.DstOut
                    else -> BlendMode.SrcOver
                },
            )
        }
    }
}

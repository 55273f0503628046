package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.DrawScope as RealDrawScope

/** ui's DrawScope under another name of the lowered code: a DrawingScope whose draw context is a DrawContext. */
interface DrawScope : DrawingScope {
    override val drawContext: DrawContext

    companion object {
        /** The scope in this form. */
        @JvmStatic
        fun of(scope: RealDrawScope): DrawScope = scope as? DrawScope ?: Over(scope)

        /** drawPath(path, color, alpha, style); bit 2 of [defaults] leaves the alpha, bit 3 the style at its default. */
        @JvmStatic
        fun drawPath(scope: RealDrawScope, path: PathWrapper, color: Long, alpha: Float, style: DrawStyle?, defaults: Int) {
            scope.drawPath(path.real, Color(color.toULong()), if (defaults and 4 != 0) 1f else alpha, if (defaults and 8 != 0) Fill else style ?: Fill)
        }

        /** drawRect(color, topLeft, size) with the alpha, style and blend mode left at their defaults. */
        @JvmStatic
        fun drawRect(scope: RealDrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, blendMode: Int, defaults: Int) {
            DrawingScope.drawRectDefault(scope, color, topLeft, size, alpha, blendMode, defaults)
        }
    }

    private class Over(real: RealDrawScope) : DrawScope, RealDrawScope by real {
        override val drawContext: DrawContext = DrawContext(real.drawContext)
    }
}

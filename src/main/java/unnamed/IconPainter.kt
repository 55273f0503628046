package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** A real Painter under the lowered code's name; drawing goes to the real one. */
class IconPainter(@JvmField val real: Painter) : Painter() {
    override val intrinsicSize get() = real.intrinsicSize

    override fun DrawScope.onDraw() {
        with(real) { draw(size) }
    }

    companion object {
        /** painterResource(id). */
        @JvmStatic
        @Composable
        fun load(id: Int): IconPainter = IconPainter(painterResource(id))
    }
}

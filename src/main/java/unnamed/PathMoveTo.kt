package unnamed

import androidx.compose.ui.graphics.vector.PathNode

/** PathNode.MoveTo(x, y) under the lowered code's name. */
class PathMoveTo(x: Float, y: Float) {
    @JvmField val real = PathNode.MoveTo(x, y)
}

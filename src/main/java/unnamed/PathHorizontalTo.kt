package unnamed

import androidx.compose.ui.graphics.vector.PathNode

/** PathNode.HorizontalTo(x) under the lowered code's name. */
class PathHorizontalTo(x: Float) {
    @JvmField val real = PathNode.HorizontalTo(x)
}

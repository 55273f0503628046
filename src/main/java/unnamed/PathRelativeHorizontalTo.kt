package unnamed

import androidx.compose.ui.graphics.vector.PathNode

/** PathNode.RelativeHorizontalTo(dx) under the lowered code's name. */
class PathRelativeHorizontalTo(dx: Float) {
    @JvmField val real = PathNode.RelativeHorizontalTo(dx)
}

package unnamed

import androidx.compose.ui.graphics.vector.PathNode

/** PathNode.RelativeVerticalTo(dy) under the lowered code's name. */
class PathRelativeVerticalTo(dy: Float) {
    @JvmField val real = PathNode.RelativeVerticalTo(dy)
}

package unnamed

import androidx.compose.ui.graphics.vector.PathBuilder

/** Starts a vector path with a move and a line: PathBuilder().moveTo(x, y).lineTo(x2, y2). */
object PathStarts {
    @JvmStatic fun moveAndLineTo(x: Float, y: Float, x2: Float, y2: Float): PathBuilder = PathBuilder().moveTo(x, y).lineTo(x2, y2)

    /** A new path, moveTo(x, y), lineToRelative(dx, dy). */
    @JvmStatic fun moveToLineRelative(x: Float, y: Float, dx: Float, dy: Float): VectorPathBuilder =
        VectorPathBuilder().apply { moveTo(x, y); lineToRelative(dx, dy) }
}

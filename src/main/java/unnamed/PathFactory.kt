package unnamed

import androidx.compose.ui.graphics.vector.PathBuilder

/** Starts a vector path: PathBuilder().moveTo(x, y). */
object PathFactory {
    @JvmStatic fun moveTo(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)
}

/*
 * Wraps a Compose PathBuilder and forwards each drawing call to it unchanged, so paths built here
 * end up as the builder's PathNode list, which VectorBuilder.addPath passes through as real nodes.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** The vector PathBuilder under the lowered code's name; [nodes] is its live node list. */
open class VectorPath {
    @JvmField
    val real = PathBuilder()

    @JvmField
    val nodes: List<PathNode> = real.nodes

    /**
     * Starts a subpath at absolute coordinates; the relative calls after it measure from the
     * current point the builder tracks.
     */
    fun moveTo(x: Float, y: Float) { real.moveTo(x, y) }
    fun lineTo(x: Float, y: Float) { real.lineTo(x, y) }
    fun lineToRelative(dx: Float, dy: Float) { real.lineToRelative(dx, dy) }
    fun horizontalLineToRelative(dx: Float) { real.horizontalLineToRelative(dx) }
    fun verticalLineToRelative(dy: Float) { real.verticalLineToRelative(dy) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    /**
     * Ends the subpath by joining it back to its start point.
     */
    fun close() { real.close() }
}

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * ImageVector.Builder(name, width, height, viewportWidth, viewportHeight, tint, blend mode, autoMirror) under
 * the lowered code's name, sizes in dp; bit 5 of [defaults] leaves the tint unspecified (the blend mode stays SrcIn).
 */
open class VectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, @Suppress("UNUSED_PARAMETER") tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    @JvmField
    val real = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (defaults and 32 != 0) Color.Unspecified else Color(tintColor.toULong()), autoMirror = autoMirror,
    )

    fun build(): ImageVector = real.build()

    companion object {
        /** Builder.addPath(nodes, fill = fill): the lowered code's path nodes become the real ones. */
        @JvmStatic
        fun addPath(builder: VectorBuilder, nodes: List<*>, fill: SolidFill) {
            builder.real.addPath(nodes.map(::node), fill = fill.real)
        }

        private fun node(node: Any?): PathNode = when (node) {
            is PathMoveTo -> node.real
            is PathHorizontalTo -> node.real
            is PathRelativeHorizontalTo -> node.real
            is PathRelativeVerticalTo -> node.real
            PathClose -> PathNode.Close
            else -> node as PathNode
        }
    }
}

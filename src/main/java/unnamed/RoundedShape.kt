package unnamed

import androidx.compose.ui.graphics.Shape

/** The one wrapper that gives a real Shape the lowered code's shape names; drawing goes to the real shape. */
class RoundedShape(@JvmField val real: androidx.compose.ui.graphics.Shape) : unnamed.Shape, ShapeSpec, CornerShape, RectShape, RectangleShapeSpec, TileAlignment, RowShape, Shape by real {
    override fun equals(other: Any?): Boolean = other is RoundedShape && other.real == real

    override fun hashCode(): Int = real.hashCode()

    companion object {
        /** The real shape behind a wrapper (or the shape itself). */
        @JvmStatic
        fun unwrap(shape: Shape): Shape = if (shape is RoundedShape) shape.real else shape
    }
}

package unnamed

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/** The one wrapper that gives a real Shape the lowered code's shape names; drawing goes to the real shape. */
class RoundedShape(@JvmField val real: androidx.compose.ui.graphics.Shape) : unnamed.Shape, ShapeSpec, CornerShape, RectShape, RectangleShapeSpec, TileAlignment, RowShape, RoundedCorners, ShapeValue, Shape by real {
    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart). */
    constructor(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize) :
        this(RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart))

    override fun equals(other: Any?): Boolean = other is RoundedShape && other.real == real

    override fun hashCode(): Int = real.hashCode()

    companion object {
        /** The real shape behind a wrapper (or the shape itself). */
        @JvmStatic
        fun unwrap(shape: Shape): Shape = if (shape is RoundedShape) shape.real else shape
    }
}

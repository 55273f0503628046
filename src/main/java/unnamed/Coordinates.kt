package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/** androidx.compose.ui.layout.LayoutCoordinates under the lowered code's name, with its size and localPositionOf in packed form. */
interface Coordinates : LayoutCoordinates {
    fun size(): Long = size.packedValue

    fun positionOf(source: Coordinates, offset: Long): Long = localPositionOf(source, Offset(offset)).packedValue
}

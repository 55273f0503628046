/*
 * Delegates PaddingValues to one built from the four floats as dp, while equality and hash compare
 * the raw floats.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** PaddingValues(start, top, end, bottom), in dp, as the lowered code makes it. */
class PaddingValuesImpl(private val start: Float, private val top: Float, private val end: Float, private val bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp) {
    override fun equals(other: Any?): Boolean =
        other is PaddingValuesImpl && other.start == start && other.top == top && other.end == end && other.bottom == bottom

    /**
     * Combines the four float hashes with multiplier 31 in start, top, end, bottom order, the same
     * fields equals compares.
     */
    override fun hashCode(): Int = ((start.hashCode() * 31 + top.hashCode()) * 31 + end.hashCode()) * 31 + bottom.hashCode()
}

package unnamed

import androidx.compose.ui.unit.Density

/** The composition's Density under the second obfuscated build's name. */
class j51(@JvmField val real: Density) {
    /** toDp(px), as its float. */
    fun V(px: Int): Float = with(real) { px.toDp().value }

    override fun equals(other: Any?): Boolean = other is j51 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}

package unnamed

import androidx.compose.foundation.layout.PaddingValues

/** PaddingValues under the lowered code's name, which reads the top and bottom padding as dp floats. */
class Padding(@JvmField val real: PaddingValues) : PaddingValues by real {
    @JvmName("calculateTopPadding")
    fun topPadding(): Float = real.calculateTopPadding().value

    @JvmName("calculateBottomPadding")
    fun bottomPadding(): Float = real.calculateBottomPadding().value

    override fun equals(other: Any?): Boolean = other is Padding && other.real == real

    override fun hashCode(): Int = real.hashCode()
}

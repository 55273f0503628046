package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** The composition's real Density under the lowered code's name, with its conversions on plain floats (dp). */
class DensityScale(@JvmField val real: Density) : Density by real, ScreenDensity {
    /** Dp.roundToPx for a dp value. */
    fun roundToPx(dp: Float): Int = with(real) { dp.dp.roundToPx() }

    /** Dp.toPx for a dp value. */
    override fun toPx(dp: Float): Float = with(real) { dp.dp.toPx() }

    override fun equals(other: Any?): Boolean = other is DensityScale && other.real == real

    override fun hashCode(): Int = real.hashCode()
}

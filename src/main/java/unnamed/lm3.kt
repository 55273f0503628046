package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints

/**
 * Compose's MultiContentMeasurePolicy as lowered Java implements it: [measure_3p2s80s] gets the scope and
 * the measurables wrapped and the constraints as their long. The intrinsic overloads taking [nu2] hand on
 * to the real policy's own.
 */
interface lm3 : MultiContentMeasurePolicy {
    fun measure_3p2s80s(scope: ei3, measurables: List<List<yh3>>, constraints: Long): di3

    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    override fun MeasureScope.measure(measurables: List<List<Measurable>>, constraints: Constraints): MeasureResult =
        measure_3p2s80s(ei3(this), measurables.map { it.map(::yh3) }, constraints.value).real

    fun maxIntrinsicHeight(scope: nu2, measurables: List<List<yh3>>, width: Int): Int =
        scope.real.maxIntrinsicHeight(real(measurables), width)

    fun maxIntrinsicWidth(scope: nu2, measurables: List<List<yh3>>, height: Int): Int =
        scope.real.maxIntrinsicWidth(real(measurables), height)

    fun minIntrinsicHeight(scope: nu2, measurables: List<List<yh3>>, width: Int): Int =
        scope.real.minIntrinsicHeight(real(measurables), width)

    fun minIntrinsicWidth(scope: nu2, measurables: List<List<yh3>>, height: Int): Int =
        scope.real.minIntrinsicWidth(real(measurables), height)

    private fun real(measurables: List<List<yh3>>): List<List<IntrinsicMeasurable>> =
        measurables.map { list -> list.map { it.real } }
}

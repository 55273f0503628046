package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

/** Compose's Measurable as the lowered code calls it: [t] measures, [p] is maxIntrinsicWidth. */
open class yh3(@JvmField val real: Measurable) {
    @JvmName("t")
    fun t(constraints: Constraints): pa4 = pa4(real.measure(constraints))

    fun p(height: Int): Int = real.maxIntrinsicWidth(height)
}

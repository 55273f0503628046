/*
 * Builds the semantics range info once, at construction, and exposes it through the real field.
 */
package unnamed

import androidx.compose.ui.semantics.ProgressBarRangeInfo

/** ProgressBarRangeInfo(current, range, steps). */
class ProgressRange(current: Float, range: ClosedFloatingPointRange<Float>, steps: Int) {
    @JvmField
    val real: ProgressBarRangeInfo = ProgressBarRangeInfo(current, range, steps)
}

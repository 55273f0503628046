/*
 * Carries a checkbox's twelve colours as raw longs, either passed one by one or copied out of a
 * material3 CheckboxColors by the secondary constructor.
 */
package unnamed

import androidx.compose.material3.CheckboxColors
import androidx.compose.ui.graphics.Color

/** material3's CheckboxColors with its twelve colours as longs, as the lowered code reads and makes them. */
class CheckboxColorSet(
    @JvmField val checkedCheckmarkColor: Long, @JvmField val uncheckedCheckmarkColor: Long,
    @JvmField val checkedBoxColor: Long, @JvmField val uncheckedBoxColor: Long,
    @JvmField val disabledCheckedBoxColor: Long, @JvmField val disabledUncheckedBoxColor: Long,
    @JvmField val disabledIndeterminateBoxColor: Long, @JvmField val checkedBorderColor: Long,
    @JvmField val uncheckedBorderColor: Long, @JvmField val disabledBorderColor: Long,
    @JvmField val disabledUncheckedBorderColor: Long, @JvmField val disabledIndeterminateBorderColor: Long,
) {
    /**
     * Reads the twelve colours in the same order as the primary constructor's parameters, so each
     * long lands in the field of the same name; swapping two calls would swap two colours without
     * any error.
     */
    constructor(real: CheckboxColors) : this(
        p(real.checkedCheckmarkColor), p(real.uncheckedCheckmarkColor), p(real.checkedBoxColor), p(real.uncheckedBoxColor),
        p(real.disabledCheckedBoxColor), p(real.disabledUncheckedBoxColor), p(real.disabledIndeterminateBoxColor),
        p(real.checkedBorderColor), p(real.uncheckedBorderColor), p(real.disabledBorderColor),
        p(real.disabledUncheckedBorderColor), p(real.disabledIndeterminateBorderColor),
    )

    private companion object {
        // Color.value is an unsigned 64-bit packed colour; toLong keeps its bits as they are, so
        // the stored long may be negative.
        fun p(color: Color): Long = color.value.toLong()
    }
}

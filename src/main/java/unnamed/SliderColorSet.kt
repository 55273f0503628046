/*
 * Holds material3 SliderColors as ten packed colour longs, covering the thumb, track and tick
 * colours in enabled and disabled states.
 */
package unnamed

import androidx.compose.material3.SliderColors
import androidx.compose.ui.graphics.Color

/** material3's SliderColors with its ten colours as longs, as the lowered code reads and makes them. */
class SliderColorSet(
    @JvmField val thumbColor: Long, @JvmField val activeTrackColor: Long, @JvmField val activeTickColor: Long,
    @JvmField val inactiveTrackColor: Long, @JvmField val inactiveTickColor: Long, @JvmField val disabledThumbColor: Long,
    @JvmField val disabledActiveTrackColor: Long, @JvmField val disabledActiveTickColor: Long,
    @JvmField val disabledInactiveTrackColor: Long, @JvmField val disabledInactiveTickColor: Long,
) {
    /**
     * The ten arguments must follow the primary constructor's order: all are Long, so a swapped
     * pair still compiles.
     */
    constructor(real: SliderColors) : this(
        p(real.thumbColor), p(real.activeTrackColor), p(real.activeTickColor), p(real.inactiveTrackColor), p(real.inactiveTickColor),
        p(real.disabledThumbColor), p(real.disabledActiveTrackColor), p(real.disabledActiveTickColor),
        p(real.disabledInactiveTrackColor), p(real.disabledInactiveTickColor),
    )

    private companion object {
        // Color.value is a ULong packing the colour and its colour space. toLong keeps all 64
        // bits, so a negative result is normal, and SolidFill's toULong restores the same colour.
        fun p(color: Color): Long = color.value.toLong()
    }
}

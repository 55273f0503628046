package unnamed

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** material3's SwitchDefaults.colors as the lowered code calls it (colours as longs). */
object ToggleDefaults {
    /** SwitchDefaults.colors() with every colour at its default. */
    @JvmStatic
    fun defaultColors(composer: Composer): ToggleColors {
        var colors: SwitchColors? = null
        composer.compose { colors = SwitchDefaults.colors() }
        return ToggleColors(colors!!)
    }

    /**
     * SwitchDefaults.colors(checkedThumb, checkedTrack, checkedBorder, checkedIcon, uncheckedThumb,
     * uncheckedTrack, uncheckedBorder, uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack,
     * disabledCheckedBorder, disabledCheckedIcon); a colour whose bit of [defaults] is set keeps the
     * default (the disabled colours, which the callers leave out, are the default ones).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun colors(
        checkedThumb: Long, checkedTrack: Long, checkedBorder: Long, checkedIcon: Long, uncheckedThumb: Long,
        uncheckedTrack: Long, uncheckedBorder: Long, uncheckedIcon: Long, disabledCheckedThumb: Long,
        disabledCheckedTrack: Long, disabledCheckedBorder: Long, disabledCheckedIcon: Long, composer: Composer, defaults: Int,
    ): ToggleColors {
        var colors: SwitchColors? = null
        composer.compose {
            val d = SwitchDefaults.colors()
            fun pick(bit: Int, given: Long, default: Color) = if (defaults and (1 shl bit) != 0) default else Color(given.toULong())
            colors = d.copy(
                checkedThumbColor = pick(0, checkedThumb, d.checkedThumbColor),
                checkedTrackColor = pick(1, checkedTrack, d.checkedTrackColor),
                checkedBorderColor = pick(2, checkedBorder, d.checkedBorderColor),
                checkedIconColor = pick(3, checkedIcon, d.checkedIconColor),
                uncheckedThumbColor = pick(4, uncheckedThumb, d.uncheckedThumbColor),
                uncheckedTrackColor = pick(5, uncheckedTrack, d.uncheckedTrackColor),
                uncheckedBorderColor = pick(6, uncheckedBorder, d.uncheckedBorderColor),
                uncheckedIconColor = pick(7, uncheckedIcon, d.uncheckedIconColor),
            )
        }
        return ToggleColors(colors!!)
    }
}

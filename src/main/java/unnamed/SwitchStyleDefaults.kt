package unnamed

import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * SwitchDefaults.colors as the lowered code calls it: the first twelve of its colours as longs (checked thumb,
 * track, border, icon, unchecked thumb, track, border, icon, disabled checked thumb, track, border, icon), then
 * the composer and the defaults mask; a colour whose bit is set is left at the default.
 */
object SwitchStyleDefaults {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun colors(
        c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long, c9: Long, c10: Long, c11: Long,
        composer: Composer, defaults: Int,
    ): SwitchColorSet {
        val given = longArrayOf(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11)
        val c = { i: Int -> if (defaults and (1 shl i) != 0) Color.Unspecified else Color(given[i].toULong()) }
        val block: @Composable () -> SwitchColorSet = {
            SwitchColorSet(
                SwitchDefaults.colors(
                    checkedThumbColor = c(0), checkedTrackColor = c(1), checkedBorderColor = c(2), checkedIconColor = c(3),
                    uncheckedThumbColor = c(4), uncheckedTrackColor = c(5), uncheckedBorderColor = c(6), uncheckedIconColor = c(7),
                    disabledCheckedThumbColor = c(8), disabledCheckedTrackColor = c(9), disabledCheckedBorderColor = c(10),
                    disabledCheckedIconColor = c(11),
                ),
            )
        }
        return (block as (Composer, Int) -> SwitchColorSet)(composer, 0)
    }
}

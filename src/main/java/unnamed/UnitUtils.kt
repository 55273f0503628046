package unnamed

import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Text units made from numbers, packed as the lowered code keeps them (see TextUnits). */
object UnitUtils {
    @JvmStatic
    fun sp(value: Int): Long = TextUnits.pack(value.sp)

    @JvmStatic
    fun em(value: Double): Long = TextUnits.pack(value.em)
}

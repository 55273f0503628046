package unnamed

import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Text units (as longs) and kotlin's progression helper under the lowered code's name. */
object UnitHelpers {
    @JvmStatic
    fun sp(value: Int): Long = TextUnits.pack(value.sp)

    @JvmStatic
    fun em(value: Double): Long = TextUnits.pack(value.em)

    @JvmStatic
    fun progressionLastElement(start: Int, end: Int, step: Int): Int = SpacerComposable.progressionLastElement(start, end, step)
}

package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** Stands for androidx.compose.ui.unit.TextUnitKt (both obfuscated builds). */
object jq1 {
    /** pack(unitType, value): a text unit from its packed unit type (1 shl 32 = sp, 2 shl 32 = em) and value. */
    @JvmStatic
    fun T(unitType: Long, value: Float): TextUnit =
        TextUnit(value, if (unitType == 0x2_0000_0000L) TextUnitType.Em else TextUnitType.Sp)

    /** value.sp, in the second obfuscated build, as its packed long (see TextUnits.unpack). */
    @JvmStatic
    fun E(value: Double): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}

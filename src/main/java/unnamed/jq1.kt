package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** Stands for androidx.compose.ui.unit.TextUnitKt (first obfuscated build). */
object jq1 {
    /** pack(unitType, value): a text unit from its packed unit type (1 shl 32 = sp, 2 shl 32 = em) and value. */
    @JvmStatic
    fun T(unitType: Long, value: Float): TextUnit =
        TextUnit(value, if (unitType == 0x2_0000_0000L) TextUnitType.Em else TextUnitType.Sp)
}

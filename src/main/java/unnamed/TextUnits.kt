package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

/** TextUnit helpers (a TextUnit is its packed long in the lowered code). */
object TextUnits {
    /** n.sp. */
    @JvmStatic
    @JvmName("sp")
    fun sp(value: Int): TextUnit = value.sp

    /** n.sp as its packed long. */
    @JvmStatic
    fun spDouble(value: Double): Long = pack(value.sp)

    /** n.sp as its packed long. */
    @JvmStatic
    fun spInt(value: Int): Long = pack(value.sp)

    /** A TextUnit as its packed long (see unpack). */
    @JvmStatic
    fun pack(unit: TextUnit): Long = when (unit.type) {
        TextUnitType.Sp -> 0x100000000L or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)
        TextUnitType.Em -> 0x200000000L or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)
        else -> 0L
    }

    /** The TextUnit behind a packed long (unit type in bits 32-39, the float value below). */
    @JvmStatic
    fun unpack(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> TextUnit(value, TextUnitType.Sp)
            0x200000000L -> TextUnit(value, TextUnitType.Em)
            else -> TextUnit.Unspecified
        }
    }

    /** n.sp as its packed long, under BrowserLayoutKt's name. */
    @JvmStatic
    fun i(value: Int): Long = spInt(value)
}

package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

/** ui's Shadow under the first obfuscated build's name: colour and offset as longs; its callers leave the blur at its default (bit 2 of defaults). */
@Suppress("UNUSED_PARAMETER")
class zj5(color: Long, offset: Long, defaults: Int) {
    @JvmField
    val real = Shadow(Color(color.toULong()), Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())))
}

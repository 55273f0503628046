/*
 * Holds a button's four colours as packed longs and turns them into material3's ButtonColors on
 * demand. copy() replaces only the colours given as something other than Color.Unspecified, so a
 * caller can change one colour and pass Unspecified for the rest. real() unpacks each long back
 * into a Color.
 */
package unnamed

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

/** material3's ButtonColors with the colours as longs, as the lowered code makes and copies them. */
class ButtonColorSet(
    @JvmField val containerColor: Long, @JvmField val contentColor: Long,
    @JvmField val disabledContainerColor: Long, @JvmField val disabledContentColor: Long,
) {
    /** ButtonColors.copy: an unspecified colour keeps this one's. */
    fun copy(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): ButtonColorSet =
        ButtonColorSet(
            keep(containerColor, this.containerColor), keep(contentColor, this.contentColor),
            keep(disabledContainerColor, this.disabledContainerColor), keep(disabledContentColor, this.disabledContentColor),
        )

    fun real(): ButtonColors = ButtonColors(color(containerColor), color(contentColor), color(disabledContainerColor), color(disabledContentColor))

    private companion object {
        // Color.Unspecified's packed bits as a signed long, compared with == against each given
        // colour.
        val UNSPECIFIED = Color.Unspecified.value.toLong()

        // Example: keep(UNSPECIFIED, red) gives red, while keep(blue, red) gives blue.
        fun keep(given: Long, own: Long) = if (given == UNSPECIFIED) own else given

        // toULong reinterprets the same 64 bits, so a negative long yields the same packed colour.
        fun color(value: Long) = Color(value.toULong())
    }
}

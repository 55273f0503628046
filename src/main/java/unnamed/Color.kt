package unnamed

import androidx.compose.ui.graphics.Color as RealColor

/**
 * androidx.compose.ui.graphics.Color as the lowered code uses it: boxed (value is the colour's
 * long), and the companion's colours and functions on a colour's long.
 */
class Color(@JvmField val value: Long) {
    /** The real colour. */
    fun real(): RealColor = RealColor(value.toULong())

    override fun equals(other: Any?): Boolean = other is Color && other.value == value

    override fun hashCode(): Int = value.hashCode()

    companion object {
        @JvmField
        val Unspecified: Long = RealColor.Unspecified.value.toLong()

        @JvmField
        val Black: Long = RealColor.Black.value.toLong()

        @JvmField
        val Transparent: Long = RealColor.Transparent.value.toLong()

        /** A text's colour left unspecified, so the text takes its style's or the content colour. */
        @JvmField
        val defaultTextColor: Long = Unspecified

        /** Color.copy(alpha = alpha). */
        @JvmStatic
        fun withAlpha(color: Long, alpha: Float): Long = RealColor(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

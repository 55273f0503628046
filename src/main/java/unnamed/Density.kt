package unnamed

import androidx.compose.ui.graphics.Color as RealColor

/**
 * androidx.compose.ui.graphics.Color boxed under another name of the lowered code (value is the
 * Color's long), with the Color companion's values and helpers its callers use.
 */
class Density(@JvmField val value: Long) {
    override fun equals(other: Any?): Boolean = other is Density && other.value == value

    override fun hashCode(): Int = value.hashCode()

    /** The real colour. */
    fun real(): RealColor = RealColor(value.toULong())

    companion object {
        @JvmField val BLACK: Long = RealColor.Black.value.toLong()
        @JvmField val WHITE: Long = RealColor.White.value.toLong()
        @JvmField val TRANSPARENT: Long = RealColor.Transparent.value.toLong()

        /** Color.copy(alpha = alpha) on a colour's long. */
        @JvmStatic
        fun copyAlpha(color: Long, alpha: Float): Long = Color.withAlpha(color, alpha)

        /** withAlpha under another name. */
        @JvmStatic
        fun withAlpha(color: Long, alpha: Float): Long = Color.withAlpha(color, alpha)

        /** Color.alpha of a colour's long. */
        @JvmStatic
        fun alpha(color: Long): Float = RealColor(color.toULong()).alpha
    }
}

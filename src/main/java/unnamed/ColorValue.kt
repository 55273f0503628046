package unnamed

import androidx.compose.material3.ColorScheme as RealColorScheme
import unnamed.ColorScheme.Companion.packed

/**
 * androidx.compose.ui.graphics.Color boxed under the lowered code's name (value is the Color's
 * long); read from LocalTheme.localColors it also carries the scheme's colours (see ColorScheme).
 */
class ColorValue private constructor(@JvmField val value: Long, scheme: RealColorScheme?) : TileColors(scheme) {
    constructor(value: Long) : this(value, null)

    /** The colour itself, read from LocalTheme.local (the content colour). */
    @JvmField
    val contentColor: Long = value

    override fun equals(other: Any?): Boolean = other is ColorValue && other.value == value

    override fun hashCode(): Int = value.hashCode()

    companion object {
        /** Color.Unspecified. */
        @JvmField
        val unspecified: Long = Color.Unspecified

        @JvmField
        val BLACK: Long = androidx.compose.ui.graphics.Color.Black.value.toLong()

        /** Color.copy(alpha = alpha) on a colour's long. */
        @JvmStatic
        fun withAlpha(color: Long, alpha: Float): Long = Color.withAlpha(color, alpha)

        /** Color.copy(alpha = alpha) under another name. */
        @JvmStatic
        fun copyAlpha(color: Long, alpha: Float): Long = withAlpha(color, alpha)

        /** The red, green and blue components (0..1) of a colour's long. */
        @JvmStatic
        fun red(color: Long): Float = androidx.compose.ui.graphics.Color(color.toULong()).red

        @JvmStatic
        fun green(color: Long): Float = androidx.compose.ui.graphics.Color(color.toULong()).green

        @JvmStatic
        fun blue(color: Long): Float = androidx.compose.ui.graphics.Color(color.toULong()).blue

        /** The colours of a real scheme. */
        @JvmStatic
        fun of(scheme: RealColorScheme): ColorValue = ColorValue(scheme.primary.packed(), scheme)
    }
}

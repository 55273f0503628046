package unnamed

import androidx.compose.ui.graphics.Color as RealColor

/** androidx.compose.ui.graphics.Color's functions on a colour's long, as the lowered code calls them. */
object Color {
    @JvmField
    val Unspecified: Long = RealColor.Unspecified.value.toLong()

    /** Color.copy(alpha = alpha). */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = RealColor(color.toULong()).copy(alpha = alpha).value.toLong()
}

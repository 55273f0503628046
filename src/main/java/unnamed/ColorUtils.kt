package unnamed

import androidx.compose.ui.graphics.Color

/** Stands for androidx.compose.ui.graphics.ColorKt as the lowered Java calls it: colours as packed longs. */
object ColorUtils {
    /** Color(argb): the packed value of an ARGB colour. */
    @JvmStatic
    fun color(argb: Long): Long = Color(argb).value.toLong()

    /** Color.copy(alpha = alpha) on a packed colour. */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

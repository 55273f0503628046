package unnamed

import androidx.compose.ui.graphics.Color

/** Stands for androidx.compose.ui.graphics.ColorKt as the lowered Java calls it: colours as packed longs. */
object ColorUtils {
    /** Color(argb): the packed value of an ARGB colour. */
    @JvmStatic
    fun color(argb: Long): Long = Color(argb).value.toLong()
}

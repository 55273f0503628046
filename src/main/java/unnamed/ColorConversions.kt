package unnamed

import androidx.compose.ui.graphics.Color

/** Color(argb) with the colour as a long. */
object ColorConversions {
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb.toInt()).value.toLong()
}

package unnamed

import androidx.compose.ui.graphics.Color

/** Color's toString on its packed long. */
object DimensionUtil {
    @JvmStatic
    fun format(color: Long): String = Color(color.toULong()).toString()
}

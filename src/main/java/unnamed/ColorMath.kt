package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/** Colour functions on colours as longs. */
object ColorMath {
    /** ColorFilter.colorMatrix(ColorMatrix(matrix)), the offsets in 0..255. */
    @JvmStatic
    fun colorMatrixFilter(matrix: FloatArray): androidx.compose.ui.graphics.ColorFilter =
        androidx.compose.ui.graphics.ColorFilter.colorMatrix(androidx.compose.ui.graphics.ColorMatrix(matrix))

    /** A boxed Color (as a Kotlin Pair holds it) as its long. */
    @JvmStatic
    fun unbox(color: Any?): Long = (color as Color).value.toLong()

    /** foreground.compositeOver(background). */
    @JvmStatic
    fun compositeOver(foreground: Long, background: Long): Long =
        Color(foreground.toULong()).compositeOver(Color(background.toULong())).value.toLong()
}

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Stands for androidx.compose.ui.graphics.ColorKt (first obfuscated build). */
object nf6 {
    /** Color.toArgb(). */
    @JvmStatic
    fun R(color: Color): Int = color.toArgb()
}

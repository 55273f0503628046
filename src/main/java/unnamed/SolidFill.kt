package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** SolidColor(color) with the colour as a long. */
open class SolidFill(color: Long) {
    @JvmField
    val real: SolidColor = SolidColor(Color(color.toULong()))
}

package unnamed

import androidx.compose.ui.graphics.Color

/** Colour constants as the longs the lowered code passes. */
object ColorConstants {
    @JvmField val TRANSPARENT: Long = Color.Transparent.value.toLong()
}

package unnamed

import androidx.compose.material3.ColorScheme as RealColorScheme

/** The Material colour scheme under another name of the lowered code; ColorScheme holds its fields, ColorValue is the one made. */
open class ColorPalette internal constructor(scheme: RealColorScheme?) : ThemeColors(scheme) {
    @JvmField val surface: Long = scheme?.surface.packed()
}

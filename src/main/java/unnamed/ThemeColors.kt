package unnamed

import androidx.compose.material3.ColorScheme as RealColorScheme

/** The Material colour scheme read through ColorLocal: ColorScheme's fields and onBackground. */
class ThemeColors(scheme: RealColorScheme) : ColorScheme(scheme) {
    @JvmField val onBackground: Long = scheme.onBackground.packed()
}

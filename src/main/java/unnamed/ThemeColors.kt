package unnamed

import androidx.compose.material3.ColorScheme as RealColorScheme

/** The Material colour scheme under another name of the lowered code: the text field colours and onBackground it reads. */
open class ThemeColors internal constructor(scheme: RealColorScheme?) : Palette(scheme) {
    /** The container of a text field (surfaceContainerHighest, as material3's own fields use). */
    @JvmField val containerColor: Long = scheme?.surfaceContainerHighest.packed()
    @JvmField val accentColor: Long = scheme?.primary.packed()
    @JvmField val onBackground: Long = scheme?.onBackground.packed()
}

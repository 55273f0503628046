package unnamed

import androidx.compose.material3.ColorScheme as RealColorScheme

/** The Material colour scheme under another name of the lowered code: the text field, outline, status and content colours it reads. */
open class ThemeColors internal constructor(scheme: RealColorScheme?) : Palette(scheme) {
    /** The container of a text field (surfaceContainerHighest, as material3's own fields use). */
    @JvmField val containerColor: Long = scheme?.surfaceContainerHighest.packed()
    @JvmField val accentColor: Long = scheme?.primary.packed()
    @JvmField val outline: Long = scheme?.outline.packed()
    @JvmField val onBackground: Long = scheme?.onBackground.packed()

    /** The status tones of the myzel cards, as the classic cards take them from the scheme. */
    @JvmField val accent: Long = scheme?.secondaryContainer.packed()
    @JvmField val onAccent: Long = scheme?.onSecondaryContainer.packed()
    @JvmField val neutral: Long = scheme?.surfaceContainerLow.packed()
    @JvmField val onNeutral: Long = scheme?.onSurfaceVariant.packed()
    @JvmField val onError: Long = scheme?.onError.packed()
    /** The content colour on surfaces (onSurface). */
    @JvmField val content: Long = scheme?.onSurface.packed()
}

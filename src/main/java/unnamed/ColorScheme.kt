package unnamed

import androidx.compose.material3.ColorScheme as RealColorScheme

/**
 * The Material colour scheme as the lowered code reads it: plain colour fields (Color as its long)
 * under the names its callers use, read from the real scheme of the composition
 * (ColorSchemeKt.LocalColorScheme). ColorValue, the other name that is read this way, extends it.
 */
open class ColorScheme internal constructor(scheme: RealColorScheme?) {
    /** The real scheme (null for a plain boxed colour). */
    @JvmField val real: RealColorScheme? = scheme
    @JvmField val primaryContainer: Long = scheme?.primaryContainer.packed()
    @JvmField val background: Long = scheme?.background.packed()
    @JvmField val onBackground: Long = scheme?.onBackground.packed()
    @JvmField val surfaceContainerHigh: Long = scheme?.surfaceContainerHigh.packed()
    @JvmField val onPrimaryContainer: Long = scheme?.onPrimaryContainer.packed()
    @JvmField val error: Long = scheme?.error.packed()
    @JvmField val errorContainer: Long = scheme?.errorContainer.packed()
    @JvmField val onErrorContainer: Long = scheme?.onErrorContainer.packed()
    @JvmField val onSurface: Long = scheme?.onSurface.packed()
    @JvmField val primary: Long = scheme?.primary.packed()
    @JvmField val onSurfaceVariant: Long = scheme?.onSurfaceVariant.packed()
    @JvmField val errorColor: Long = scheme?.error.packed()
    @JvmField val onErrorColor: Long = scheme?.onError.packed()
    @JvmField val mutedColor: Long = scheme?.surfaceVariant.packed()
    @JvmField val onMutedColor: Long = scheme?.onSurfaceVariant.packed()
    @JvmField val mutedSurface: Long = scheme?.surfaceVariant.packed()
    @JvmField val surfaceColor: Long = scheme?.surface.packed()
    @JvmField val onSurfaceColor: Long = scheme?.onSurface.packed()
    @JvmField val secondaryTextColor: Long = scheme?.onSurfaceVariant.packed()
    @JvmField val barColor: Long = scheme?.surfaceContainer.packed()
    @JvmField val surfaceContainer: Long = scheme?.surfaceContainer.packed()

    @JvmField val onPrimary: Long = scheme?.onPrimary.packed()
    @JvmField val inverseSurface: Long = scheme?.inverseSurface.packed()
    @JvmField val outlineVariant: Long = scheme?.outlineVariant.packed()

    /** The tonal icon button colours made from this scheme (see PillDefaults). */
    @JvmField var defaultTonalIconButtonColorsCached: IconButtonColors? = null

    /** The filled button colours made from this scheme (see SignalControlsKt). */
    @JvmField var cachedButtonColors: ButtonColorSet? = null

    internal companion object {
        /** A Color as its long (0 for none). */
        fun androidx.compose.ui.graphics.Color?.packed(): Long = this?.value?.toLong() ?: 0L
    }
}

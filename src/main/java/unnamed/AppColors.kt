package unnamed

import androidx.compose.material3.ColorScheme as RealColorScheme

/**
 * The colours a detail tile reads, under the lowered code's name, from the composition's Material
 * scheme: a muted label (onSurfaceVariant), text (onSurface), an accent (primary) and a warning (error).
 */
class AppColors(scheme: RealColorScheme) {
    @JvmField val muted: Long = scheme.onSurfaceVariant.value.toLong()
    @JvmField val text: Long = scheme.onSurface.value.toLong()
    @JvmField val accent: Long = scheme.primary.value.toLong()
    @JvmField val warning: Long = scheme.error.value.toLong()
}

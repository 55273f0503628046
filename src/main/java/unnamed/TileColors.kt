package unnamed

import androidx.compose.material3.ColorScheme as RealColorScheme
import unnamed.ColorScheme.Companion.packed

/** The Material colour scheme under the tile code's name: the colours it reads besides ColorScheme's (ColorValue is the one made). */
open class TileColors internal constructor(scheme: RealColorScheme?) : ColorPalette(scheme) {
    @JvmField val destructive: Long = scheme?.error.packed()
    @JvmField val destructiveContainer: Long = scheme?.errorContainer.packed()
    /** The group box colour (ActionCardKt), which its content is drawn on in the text colour. */
    @JvmField val surfaceVariant: Long = scheme?.surfaceVariant.packed()
}

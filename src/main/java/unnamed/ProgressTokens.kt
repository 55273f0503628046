package unnamed

import androidx.compose.material3.ColorScheme as RealColorScheme

/** material3's progress indicator track colour token (secondaryContainer) under the lowered code's name. */
object ProgressTokens {
    @JvmField val trackColor: (RealColorScheme) -> Long = { it.secondaryContainer.value.toLong() }
}

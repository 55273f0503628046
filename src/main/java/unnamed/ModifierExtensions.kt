package unnamed

import androidx.compose.material3.ColorScheme as RealColorScheme

/** material3 token values under the lowered code's names: colour tokens (read by ColorSchemeKt.fromToken) and disabled opacities. */
object ModifierExtensions {
    @JvmField val tonalIconContainerToken: (RealColorScheme) -> Long = { it.secondaryContainer.value.toLong() }
    @JvmField val tonalIconContentToken: (RealColorScheme) -> Long = { it.onSecondaryContainer.value.toLong() }
    @JvmField val disabledContainerToken: (RealColorScheme) -> Long = { it.onSurface.value.toLong() }
    @JvmField val disabledContentToken: (RealColorScheme) -> Long = { it.onSurface.value.toLong() }
    const val disabledContainerOpacity: Float = 0.12f
    const val disabledContentOpacity: Float = 0.38f
}

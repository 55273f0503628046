/*
 * Holds lambdas that read a filled button's colours from a material3 ColorScheme as the colour's
 * raw ULong turned into a Long, plus the two opacities for the disabled states.
 */
package unnamed

import androidx.compose.material3.ColorScheme as RealColorScheme

/** material3's FilledButtonTokens under the lowered code's name (colour tokens read by LocalTheme.colorFor). */
object FilledButtonTokens {
    @JvmField val containerColor: (RealColorScheme) -> Long = { it.primary.value.toLong() }
    @JvmField val contentColor: (RealColorScheme) -> Long = { it.onPrimary.value.toLong() }
    /**
     * Disabled container and disabled content both start from onSurface; only the opacities 0.12
     * and 0.38 below set them apart.
     */
    @JvmField val disabledContainerColor: (RealColorScheme) -> Long = { it.onSurface.value.toLong() }
    @JvmField val disabledContentColor: (RealColorScheme) -> Long = { it.onSurface.value.toLong() }
    const val disabledContainerOpacity: Float = 0.12f
    const val disabledContentOpacity: Float = 0.38f
}

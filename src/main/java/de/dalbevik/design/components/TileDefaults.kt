/*
 * Supplies tile colors from composition locals: the plain fill prefers a provided override and
 * otherwise derives a faint tint from the scheme, while the selected pair comes from the design
 * colors.
 */
package de.dalbevik.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.design.theme.inks
import de.dalbevik.design.theme.readableOn
import androidx.compose.material3.MaterialTheme

public object TileDefaults {
    /**
     * At 0.08 each channel is 8% tint and 92% background, so a tint red of 1.0 over a red of 0.0
     * gives 0.08.
     */
    private const val TINT_ALPHA: Float = 0.08f

    /**
     * The tile fill: the color of [LocalTileContainer] when one is provided, otherwise a tint at
     * [TINT_ALPHA] composited over a scheme color and made readable against the scheme's inks.
     */
    @Composable
    @JvmName("containerColor_WaAFU9c")
    public fun containerColor(): Color =
        LocalTileContainer.current
            ?: MaterialTheme.colorScheme.let { scheme ->
                val base = scheme.primary.copy(alpha = TINT_ALPHA).compositeOver(scheme.surface)
                // Only this fallback is adjusted; a LocalTileContainer color is returned
                // untouched.
                base.readableOn(inks(scheme))
            }

    /** The selected tile fill: the design's signal color. */
    @Composable
    @JvmName("selectedContainerColor_WaAFU9c")
    public fun selectedContainerColor(): Color = LocalDesignColors.current.signal

    /** Content color on [selectedContainerColor]: the design's onSignal color. */
    @Composable
    @JvmName("selectedContentColor_WaAFU9c")
    public fun selectedContentColor(): Color = LocalDesignColors.current.onSignal
}

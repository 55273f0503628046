/*
 * Groups the colors and line width for one themed surface into a single immutable value.
 */
package de.dalbevik.design.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Only the six base colors are required. Optional fields default to null, and lineWidth defaults
 * to 1.dp.
 */
data class SurfaceColors(
    val background: Color,
    val card: Color,
    val raised: Color,
    val line: Color,
    val text: Color,
    val textVariant: Color,
    val accent: WorldAccent? = null,
    val pill: Color? = null,
    val onPill: Color? = null,
    val lineWidth: Dp = 1.dp,
    val symbolChroma: Float? = null,
)

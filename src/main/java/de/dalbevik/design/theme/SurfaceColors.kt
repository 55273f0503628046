/*
 * Groups the colors and line width for one themed surface into a single immutable value.
 */
package de.dalbevik.design.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Only the six base colors are required. Optional fields default to null, and lineWidth defaults
 * to 1.dp. The getters that lowered Java reads carry the names it calls.
 */
data class SurfaceColors(
    @get:JvmName("getBackground_0d7_KjU") val background: Color,
    @get:JvmName("getCard_0d7_KjU") val card: Color,
    val raised: Color,
    @get:JvmName("getLine_0d7_KjU") val line: Color,
    @get:JvmName("getText_0d7_KjU") val text: Color,
    @get:JvmName("getTextVariant_0d7_KjU") val textVariant: Color,
    val accent: WorldAccent? = null,
    val pill: Color? = null,
    val onPill: Color? = null,
    val lineWidth: Dp = 1.dp,
    val symbolChroma: Float? = null,
)

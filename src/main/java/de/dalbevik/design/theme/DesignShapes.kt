package de.dalbevik.design.theme

import androidx.compose.ui.unit.Dp as db1

/**
 * Three shape values; each field's role is given only by its name.
 */
data class DesignShapes(
    val group: db1,
    val inner: db1,
    val rowGap: db1,
)

package de.dalbevik.design.components

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A navigation bar shown in the nav pill.
 *
 * @property icon The bar's icon.
 * @property label The bar's label.
 * @property groups Segments, grouped in order.
 */
public data class PillBar(
    val icon: ImageVector,
    val label: String,
    val groups: List<List<PillAction>>,
    val caption: String? = null,
)

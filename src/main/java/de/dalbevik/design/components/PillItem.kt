package de.dalbevik.design.components

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A labeled icon.
 * @property badgeCount Optional count for a badge on the icon; null for none.
 */
data class PillItem(
    val icon: ImageVector,
    val label: String,
    val badgeCount: Int? = null,
)

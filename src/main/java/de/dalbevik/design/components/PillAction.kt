package de.dalbevik.design.components

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A single nav-pill segment.
 *
 * @property badgeCount Optional count for a badge on the icon; null for none.
 * @property enabled Whether the segment can be activated.
 * @property value Optional short readout for the segment; null for none.
 * @property shortLabel Optional short caption; null for none.
 * @property onClick Invoked when the segment is activated.
 */
public data class PillAction(
    val icon: ImageVector,
    val contentDescription: String,
    val badgeCount: Int? = null,
    val enabled: Boolean = true,
    val value: String? = null,
    val shortLabel: String? = null,
    val onClick: () -> Unit,
)

package de.dalbevik.design.components

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A labeled menu of [actions].
 */
data class PillMenu(
    val icon: ImageVector,
    val label: String,
    val actions: List<PillAction>,
)

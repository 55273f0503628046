package de.dalbevik.needafile.pick

import androidx.compose.ui.graphics.vector.ImageVector

/** What the confirm pill shows right now: its text, its icon, whether it does something. */
data class PickPillContent(
    val label: String,
    val icon: ImageVector?,
    val isAction: Boolean,
)

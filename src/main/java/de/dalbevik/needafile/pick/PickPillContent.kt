package de.dalbevik.needafile.pick

import unnamed.IconImage

/** What the confirm pill shows right now: its text, its icon, whether it does something. */
data class PickPillContent(
    val label: String,
    val icon: IconImage?,
    val isAction: Boolean,
)

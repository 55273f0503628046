package de.dalbevik.needafile.files

import de.dalbevik.needafile.core.FileEntry

/** A keyed, labelled group of entries. */
data class EntryGroup(
    val key: String,
    val label: String,
    val items: List<FileEntry>,
)

/*
 * Holds a folder's view type, zoom, grouping and custom flag.
 */
package de.dalbevik.needafile.files

data class FolderView(
    val type: Int,
    val zoom: Int,
    val groupBy: GroupBy,
    val isCustom: Boolean,
)

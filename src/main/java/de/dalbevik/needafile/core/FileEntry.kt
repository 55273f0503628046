/*
 * One listed file or folder, whose name comes from path unless it is given.
 */
package de.dalbevik.needafile.core

data class FileEntry(
    val path: String,
    val name: String = path.getFilenameFromPath(),
    val isDirectory: Boolean = false,
    val children: Int = 0,
    val size: Long = 0,
    val modified: Long = 0,
    val isSectionTitle: Boolean = false,
) {
    fun getParentPath() = path.getParentPath()
}

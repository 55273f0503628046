/*
 * Holds a measured byte total with its counts of files and folders.
 */
package de.dalbevik.needafile.files

internal data class Measurement(
    val size: Long,
    val files: Int,
    val folders: Int
)

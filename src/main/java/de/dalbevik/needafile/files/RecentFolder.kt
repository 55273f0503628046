/*
 * Pairs a folder path with a time value recorded for it.
 */
package de.dalbevik.needafile.files

data class RecentFolder(val path: String, val time: Long)

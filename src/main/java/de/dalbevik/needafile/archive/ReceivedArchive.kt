package de.dalbevik.needafile.archive

/**
 * An archive opened from a received file. `isCopy` marks a temporary copy
 * that is deleted when the activity finishes.
 */
internal data class ReceivedArchive(val path: String, val name: String, val isCopy: Boolean)

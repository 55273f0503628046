package de.dalbevik.needafile.files

/**
 * An archive location waiting for the user's password, paired with whether the last attempt was
 * wrong.
 */
data class ArchiveUnlockRequest(
    val location: String,
    val isWrong: Boolean,
)

/*
 * Holds the settings for writing one archive as one value: destination, format, password,
 * compression strength and split or solid choices.
 */
package de.dalbevik.needafile.archive

import unnamed.u8

/**
 * Only the first four properties must be given; password and partSize may be null.
 */
data class CompressRequest(
    val destination: String,
    val format: ArchiveKind,
    val password: String?,
    val encryptFileNames: Boolean,
    val strength: CompressionStrength = CompressionStrength.MAXIMUM,
    val aesKeyStrength: u8 = u8.KEY_STRENGTH_256,
    val partSize: Long? = null,
    val solid: Boolean = false,
)

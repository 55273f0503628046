package de.dalbevik.needafile.archive

import unnamed.u8

/**
 * User-facing options for creating an archive. [partSize] is only used when [isSplit] is set.
 */
data class CompressOptions(
    val format: ArchiveKind = ArchiveKind.SEVEN_ZIP,
    val isProtected: Boolean = false,
    val encryptFileNames: Boolean = false,
    val strength: CompressionStrength = CompressionStrength.MAXIMUM,
    val aesKeyStrength: u8 = u8.KEY_STRENGTH_256,
    val isSplit: Boolean = false,
    val partSize: Long = ZIP_PART_SIZES[1],
    val isSolid: Boolean = false,
)

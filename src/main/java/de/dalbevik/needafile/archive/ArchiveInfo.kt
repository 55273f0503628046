package de.dalbevik.needafile.archive

/** What an archive contains and how it is (or was detected) to be protected. */
data class ArchiveInfo(
    val kind: ArchiveKind,
    val encryption: ArchiveEncryption,
    val fileCount: Int?,
    val folderCount: Int?,
    val unpackedSize: Long?,
    val method: String?,
    val formatVersion: Int? = null,
)

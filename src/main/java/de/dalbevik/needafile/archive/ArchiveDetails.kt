package de.dalbevik.needafile.archive

import android.content.Context
import de.dalbevik.design.components.Detail
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.formatSize

/**
 * Facts about an archive: general details, encryption details and the archive's [Protection].
 */
public data class ArchiveDetails(
    val general: List<Detail>,
    val encryption: List<Detail>,
    val protection: Protection,
)

/**
 * The details the info card shows for [info]: format, content, unpacked size and method, then the
 * encryption with whether it hides the names. ZipCrypto counts as weak protection, AES as strong.
 */
fun archiveDetails(context: Context, info: ArchiveInfo): ArchiveDetails {
    val general = buildList {
        val format = info.kind.extensions.first().removePrefix(".").uppercase()
        add(Detail(context.getString(R.string.archive_format), info.formatVersion?.let { "$format $it" } ?: format))
        if (info.fileCount != null && info.folderCount != null) {
            val files = context.resources.getQuantityString(R.plurals.count_files, info.fileCount, info.fileCount)
            val folders = context.resources.getQuantityString(R.plurals.count_folders, info.folderCount, info.folderCount)
            add(Detail(context.getString(R.string.archive_info_content), context.getString(R.string.files_and_folders, files, folders)))
        }
        info.unpackedSize?.let { add(Detail(context.getString(R.string.archive_unpacked_size), formatSize(it))) }
        info.method?.takeIf { it.isNotBlank() }?.let { add(Detail(context.getString(R.string.archive_method), it)) }
    }
    val encryption = when (val scheme = info.encryption) {
        ArchiveEncryption.None -> null
        ArchiveEncryption.ZipCrypto -> "ZipCrypto"
        is ArchiveEncryption.ZipAes -> "AES-${scheme.keyBits} (AE-${scheme.version})"
        is ArchiveEncryption.SevenZipAes -> "AES-256" + (scheme.cyclesPower?.let { " (2^$it)" } ?: "")
        is ArchiveEncryption.RarAes -> "AES-${scheme.keyBits}"
    }
    val protection = when (info.encryption) {
        ArchiveEncryption.None -> Protection.NONE
        ArchiveEncryption.ZipCrypto -> Protection.WEAK
        else -> Protection.STRONG
    }
    val encryptionLines = if (encryption == null) emptyList() else listOf(
        Detail(context.getString(R.string.archive_encryption), encryption, warning = protection == Protection.WEAK),
        Detail(
            context.getString(R.string.archive_file_names),
            context.getString(if (info.encryption.hidesFileNames) R.string.archive_names_hidden else R.string.archive_names_visible),
        ),
    )
    return ArchiveDetails(general, encryptionLines, protection)
}

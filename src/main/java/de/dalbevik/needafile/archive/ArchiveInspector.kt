/*
 * Classifies an archive by file name, then reads its entries to build an ArchiveInfo with file and
 * folder counts, unpacked size, the first file's compression method and the kind of encryption
 * found. ZIPs are read through zip4j; split ZIPs are first joined into a temporary file.
 * Tar-compressed and single-stream kinds are not opened at all. Every other kind is opened with
 * ArchiveOpener without a password and read through 7-Zip-JBinding item properties. If that open
 * raises ArchivePasswordException, encrypted names are reported and counts stay null.
 */
package de.dalbevik.needafile.archive

import de.dalbevik.needafile.R
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.FileHeader
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod
import net.sf.sevenzipjbinding.ArchiveFormat
import net.sf.sevenzipjbinding.PropID
import java.io.File
import java.io.FileInputStream
import java.util.Locale

/**
 * Inspects archives to learn what they contain and how they are protected.
 */
object ArchiveInspector {

  /**
   * Inspects the archive in [path]; throws [ArchiveException] for unsupported kinds.
   */
  fun inspect(path: String): ArchiveInfo {
    val file = File(path)
    val kind = ArchiveKind.of(file.name) ?: throw ArchiveException(R.string.archive_unsupported, file.name)
    val first = ArchiveVolumes.firstVolume(file)
    return when {
      kind == ArchiveKind.ZIP -> inspectZip(first.path)
      // These kinds get only their kind and no encryption; counts, size and method stay null.
      kind.isTarCompressed() || kind.isSingleStream() -> ArchiveInfo(kind, ArchiveEncryption.None, null, null, null, null)
      else -> inspectWithSevenZip(first, kind)
    }
  }

  /** Split ZIPs are joined into a temporary file before their headers are read. */
  private fun inspectZip(path: String): ArchiveInfo {
    val isSplit = isSplitZip(File(path))
    val headers = if (isSplit) {
      // The joined copy is deleted in finally, even when joining or reading headers throws.
      val joined = File.createTempFile(JOINED_PREFIX, ".zip")
      try {
        SplitZipJoiner.join(File(path), joined)
        // The header list is taken inside use, before the ZipFile is closed and the temporary file
        // deleted.
        ZipFile(joined).use { it.fileHeaders }
      } finally {
        joined.delete()
      }
    } else {
      ZipFile(File(path)).use { it.fileHeaders }
    }

    val encrypted = headers.filter { it.isEncrypted }
    val encryption = when {
      encrypted.isEmpty() -> ArchiveEncryption.None
      // Any AES entry takes precedence over ZipCrypto. Key size and version come from the first
      // AES entry's extra record, falling back to 256 bits and version 2 when the record or its
      // values are missing or unmatched.
      encrypted.any { it.encryptionMethod == EncryptionMethod.AES } -> {
        val aes = encrypted.first { it.encryptionMethod == EncryptionMethod.AES }.aesExtraDataRecord
        val keyBits = when (aes?.aesKeyStrength) {
          AesKeyStrength.KEY_STRENGTH_128 -> 128
          AesKeyStrength.KEY_STRENGTH_192 -> 192
          else -> 256
        }
        val version = aes?.aesVersion?.versionNumber ?: 2
        ArchiveEncryption.ZipAes(keyBits = keyBits, version = version)
      }
      else -> ArchiveEncryption.ZipCrypto
    }
    // Directory headers are subtracted to get files, e.g. 10 headers with 3 directories give 7
    // files and 3 folders.
    val folders = headers.count { it.isDirectory }
    return ArchiveInfo(
      kind = ArchiveKind.ZIP,
      encryption = encryption,
      fileCount = headers.size - folders,
      folderCount = folders,
      unpackedSize = headers.sumOf { it.uncompressedSize },
      method = headers.firstOrNull { !it.isDirectory }?.let { zipMethodName(it) },
    )
  }

  private fun inspectWithSevenZip(first: File, kind: ArchiveKind): ArchiveInfo {
    val opened = try {
      ArchiveOpener.open(first, kind, null)
    } catch (passwordError: ArchivePasswordException) {
      val encryption = when (kind) {
        ArchiveKind.RAR ->
          if (isRar5(first)) ArchiveEncryption.RarAes(keyBits = 256, fileNamesEncrypted = true)
          else ArchiveEncryption.RarAes(keyBits = 128, fileNamesEncrypted = true)
        else -> ArchiveEncryption.SevenZipAes(fileNamesEncrypted = true, cyclesPower = null)
      }
      return ArchiveInfo(
        kind = kind,
        encryption = encryption,
        fileCount = null,
        folderCount = null,
        unpackedSize = null,
        method = null,
        formatVersion = if (kind == ArchiveKind.RAR) rarVersion(isRar5(first)) else null,
      )
    }

    opened.use { archive ->
      val inArchive = archive.archive
      val items = inArchive.numberOfItems
      // Only an exact true counts as a folder; null or any other value counts as a file.
      val isFolder = { i: Int -> inArchive.getProperty(i, PropID.IS_FOLDER) == true }
      val folders = (0 until items).count(isFolder)
      // Sizes that are not a Long, including null, add 0.
      val size = (0 until items).sumOf { inArchive.getProperty(it, PropID.SIZE) as? Long ?: 0L }
      // With no items or only folders, method is null, and so is cyclesPower.
      val method = (0 until items).firstOrNull { !isFolder(it) }
        ?.let { inArchive.getStringProperty(it, PropID.METHOD) }
      // One encrypted item marks the whole archive encrypted. Names count as unencrypted because
      // the listing was readable without a password.
      val encrypted = (0 until items).any { inArchive.getProperty(it, PropID.ENCRYPTED) == true }
      val rar5 = inArchive.archiveFormat == ArchiveFormat.RAR5

      val encryption = when {
        !encrypted -> ArchiveEncryption.None
        kind == ArchiveKind.SEVEN_ZIP ->
          ArchiveEncryption.SevenZipAes(fileNamesEncrypted = false, cyclesPower = method?.let(::parseCyclesPower))
        kind == ArchiveKind.RAR -> ArchiveEncryption.RarAes(
          keyBits = if (rar5) 256 else 128,
          fileNamesEncrypted = false,
        )
        else -> ArchiveEncryption.SevenZipAes(fileNamesEncrypted = false, cyclesPower = null)
      }

      // Dropping cipher tokens turns, e.g., "LZMA2:24 7zAES:19" into "LZMA2:24".
      return ArchiveInfo(
        kind = kind,
        encryption = encryption,
        fileCount = items - folders,
        folderCount = folders,
        unpackedSize = size,
        // Cipher tokens are dropped; only the compression methods remain.
        method = method?.split(*charArrayOf(' '))
          ?.filter { !it.startsWith(SEVEN_ZIP_AES_METHOD) && !it.startsWith(RAR_AES_METHOD) }
          ?.joinToString(" "),
        formatVersion = if (kind == ArchiveKind.RAR) rarVersion(rar5) else null,
      )
    }
  }

  /**
   * Takes the digits after the first colon of the first 7zAES token, e.g. "7zAES:19" gives 19. A
   * token without a colon or digits gives DEFAULT_CYCLES_POWER, and no such token gives null.
   */
  private fun parseCyclesPower(method: String): Int? =
    method.split(*charArrayOf(' ')).firstOrNull { it.startsWith(SEVEN_ZIP_AES_METHOD) }
      ?.substringAfter(':', "")
      ?.takeWhile { it.isDigit() }
      ?.let { it.toIntOrNull() ?: DEFAULT_CYCLES_POWER }

  private fun rarVersion(isRar5: Boolean) = if (isRar5) 5 else 4

  /**
   * Returns true only when one read fills the whole signature length and the bytes match
   * RAR5_SIGNATURE; shorter files give false.
   */
  private fun isRar5(file: File): Boolean {
    val signature = RAR5_SIGNATURE
    val buffer = ByteArray(signature.size)
    return FileInputStream(file).use { it.read(buffer) } == signature.size &&
      buffer.contentEquals(signature)
  }

  /**
   * AES entries report AES_INTERNAL_ONLY, so the real method comes from the AES extra record. The
   * enum name is title-cased, e.g. DEFLATE becomes Deflate.
   */
  private fun zipMethodName(header: FileHeader): String? {
    val method = if (header.compressionMethod == CompressionMethod.AES_INTERNAL_ONLY) {
      header.aesExtraDataRecord?.compressionMethod
    } else {
      header.compressionMethod
    } ?: return null
    return method.name.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
  }

  private val RAR5_SIGNATURE = byteArrayOf(0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x01, 0x00)

  const val DEFAULT_CYCLES_POWER = 19

  private const val SEVEN_ZIP_AES_METHOD = "7zAES"

  private const val RAR_AES_METHOD = "AES:"

  private const val JOINED_PREFIX = "joined"
}

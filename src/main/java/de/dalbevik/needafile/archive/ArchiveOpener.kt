package de.dalbevik.needafile.archive

import de.dalbevik.needafile.R
import net.sf.sevenzipjbinding.ArchiveFormat
import net.sf.sevenzipjbinding.IInStream
import net.sf.sevenzipjbinding.SevenZip
import net.sf.sevenzipjbinding.SevenZipException
import net.sf.sevenzipjbinding.impl.VolumedArchiveInStream
import java.io.File

/**
 * Opens an archive with 7-Zip, trying each candidate format in turn. Passwords
 * go through a [VolumeCallback]; when the archive asks for one, the search ends
 * with an [ArchivePasswordException] instead of a "damaged" error.
 */
internal object ArchiveOpener {

    /**
     * Candidate 7-Zip formats per kind, tried in order by [open].
     */
    fun formatsOf(kind: ArchiveKind): List<ArchiveFormat> = when (kind) {
        ArchiveKind.ZIP -> listOf(ArchiveFormat.ZIP)
        ArchiveKind.SEVEN_ZIP -> listOf(ArchiveFormat.SEVEN_ZIP)
        // RAR5 is tried before the older RAR format; the first format that opens wins.
        ArchiveKind.RAR -> listOf(ArchiveFormat.RAR5, ArchiveFormat.RAR)
        ArchiveKind.TAR -> listOf(ArchiveFormat.TAR)
        ArchiveKind.GZIP, ArchiveKind.TAR_GZIP -> listOf(ArchiveFormat.GZIP)
        ArchiveKind.BZIP2, ArchiveKind.TAR_BZIP2 -> listOf(ArchiveFormat.BZIP2)
        // no 7-Zip format is tried for xz; [open] then reports the archive as damaged
        ArchiveKind.XZ, ArchiveKind.TAR_XZ -> emptyList()
        ArchiveKind.Z -> listOf(ArchiveFormat.Z)
        ArchiveKind.LZMA -> listOf(ArchiveFormat.LZMA)
        // UDF is tried before ISO, so a disc image carrying both structures opens as UDF.
        ArchiveKind.ISO -> listOf(ArchiveFormat.UDF, ArchiveFormat.ISO)
        ArchiveKind.CAB -> listOf(ArchiveFormat.CAB)
        ArchiveKind.ARJ -> listOf(ArchiveFormat.ARJ)
        ArchiveKind.LZH -> listOf(ArchiveFormat.LZH)
        ArchiveKind.WIM -> listOf(ArchiveFormat.WIM)
        ArchiveKind.CPIO -> listOf(ArchiveFormat.CPIO)
        ArchiveKind.RPM -> listOf(ArchiveFormat.RPM)
        ArchiveKind.DEB -> listOf(ArchiveFormat.AR)
        ArchiveKind.CHM -> listOf(ArchiveFormat.CHM)
        ArchiveKind.XAR -> listOf(ArchiveFormat.XAR)
    }

    fun open(
        file: File,
        kind: ArchiveKind,
        password: String?,
        formats: List<ArchiveFormat> = formatsOf(kind),
    ): OpenedArchive {
        // A later volume of a split archive is resolved to its first volume, which must be
        // readable.
        val first = ArchiveVolumes.firstVolume(file)
        if (!first.canRead()) {
            throw ArchiveException(R.string.archive_damaged)
        }
        var lastError: SevenZipException? = null
        for (format in formats) {
            // Each attempt gets a fresh callback so that streams and password state from a failed
            // format do not carry over.
            val callback = VolumeCallback(first, password)
            try {
                // For split 7z, open through VolumedArchiveInStream, which
                // provides each volume on demand. All other formats use the
                // callback's getStream path.
                val inStream: IInStream =
                    if (format == ArchiveFormat.SEVEN_ZIP && first.name.endsWith(SEVEN_ZIP_FIRST_PART, ignoreCase = true)) {
                        VolumedArchiveInStream(first.absolutePath, callback)
                    } else {
                        callback.getStream(first.absolutePath) ?: throw ArchiveException(R.string.archive_damaged)
                    }
                val archive = SevenZip.openInArchive(format, inStream, callback)
                return OpenedArchive(archive, callback)
            } catch (e: SevenZipException) { // only a 7-Zip error moves on to the next format
                lastError = e
                callback.closeAll()
                // the archive asked for a password: report that instead of "damaged"
                if (callback.wasPasswordRequested) {
                    // The flag tells whether a password had been supplied, so a wrong one can be
                    // told apart from a missing one.
                    throw ArchivePasswordException(password != null)
                }
            }
        }
        // Also reached with an empty format list, in which case the cause is null.
        throw ArchiveException(R.string.archive_damaged, arrayOf(), lastError)
    }

    /** First part of a 7z split archive: `archive.7z.001`. */
    private const val SEVEN_ZIP_FIRST_PART = ".7z.001"
}

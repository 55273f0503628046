package de.dalbevik.needafile.archive

import de.dalbevik.needafile.R
import de.dalbevik.needafile.transfer.TransferProgress
import net.sf.sevenzipjbinding.ExtractAskMode
import net.sf.sevenzipjbinding.ExtractOperationResult
import net.sf.sevenzipjbinding.IArchiveExtractCallback
import net.sf.sevenzipjbinding.ICryptoGetTextPassword
import net.sf.sevenzipjbinding.IInArchive
import net.sf.sevenzipjbinding.ISequentialOutStream
import net.sf.sevenzipjbinding.PropID
import net.sf.sevenzipjbinding.SevenZipException
import java.io.BufferedInputStream
import java.io.File
import java.io.OutputStream
import java.util.Date
import unnamed.XzInputStream

/**
 * Extracts an archive file — single-stream, tar-compressed, split zip or a regular archive — into
 * a folder next to it or in a chosen directory, using the 7-Zip engine.
 */
class ArchiveExtractor(private val cacheDir: File) {

    /**
     * Extracts the archive at [archivePath] into a newly created folder and returns that folder —
     * or, for a single-stream archive, the decompressed file itself. The destination name is the
     * archive's base name; a tar-compressed archive is first decompressed and a split zip first
     * joined into a temporary file in the cache directory.
     *
     * @param password the archive's password, or `null` when it is not encrypted.
     * @param destination the folder to extract into, or `null` for the archive's own folder.
     */
    fun extract(
        archivePath: String,
        password: String?,
        destination: File? = null,
        isCancelled: () -> Boolean = { false },
        onProgress: (TransferProgress) -> Unit = {},
    ): File {
        val archiveFile = File(archivePath)
        val kind = ArchiveKind.of(archiveFile.name) ?: throw ArchiveException(
            R.string.archive_unsupported,
            archiveFile.name,
        )
        val first = ArchiveVolumes.firstVolume(archiveFile)
        val parent = destination ?: first.parentFile ?: throw ArchiveException(
            R.string.archive_unsupported,
            first.name,
        )
        // Extract into a fresh folder (or file) named after the archive; existing entries are
        // never overwritten.
        val name = ArchiveKind.baseName(first.name)

        // A tar-compressed archive takes two passes. The compressed layer is decompressed into a
        // temporary file, which is then extracted as a plain tar. The password is not used in
        // either pass.
        if (kind.isTarCompressed) {
            return intoNewFolder(parent, name) { folder ->
                withTemporaryFile { decompressed ->
                    decompressSingle(
                        first, kind, decompressed, isCancelled,
                    ) { onProgress(it.copy(first.name)) }
                    extractAll(decompressed, ArchiveKind.TAR, null, folder, isCancelled, onProgress)
                }
            }
        }

        // A single-stream archive yields one file, not a folder. A half-written output is removed
        // if decompression fails or is cancelled.
        if (kind.isSingleStream) {
            val output = uniqueFile(parent, name)
            return try {
                decompressSingle(first, kind, output, isCancelled, onProgress)
                output
            } catch (error: Exception) {
                output.delete()
                throw error
            }
        }

        // A split zip is joined into one temporary archive before it is opened like any other zip.
        if (kind == ArchiveKind.ZIP && isSplitZip(first)) {
            // The joined temporary file is deleted even if the extraction throws. intoNewFolder
            // then also removes the partially filled folder.
            return intoNewFolder(parent, name) { folder ->
                withTemporaryFile { joined ->
                    SplitZipJoiner.join(first, joined)
                    extractAll(joined, ArchiveKind.ZIP, password, folder, isCancelled, onProgress)
                }
            }
        }

        return intoNewFolder(parent, name) { folder ->
            extractAll(first, kind, password, folder, isCancelled, onProgress)
        }
    }

    /**
     * Decompresses a single-stream compressed [input] into [output]. XZ is decoded as a stream;
     * every other kind is read through 7-Zip as the archive's first item.
     */
    fun decompressSingle(
        input: File,
        kind: ArchiveKind,
        output: File,
        isCancelled: () -> Boolean = { false },
        onProgress: (TransferProgress) -> Unit = {},
    ) {
        // XZ, both plain and as a tar layer, is decoded by the stream below instead of through
        // 7-Zip. Every other single-stream kind goes through the engine as item 0.
        if (kind != ArchiveKind.XZ && kind != ArchiveKind.TAR_XZ) {
            ArchiveOpener.open(input, kind, null).use { opened ->
                if (opened.archive.numberOfItems < 1) {
                    throw ArchiveException(R.string.archive_damaged)
                }
                extractItems(
                    inArchive = opened.archive,
                    indices = intArrayOf(0),
                    password = null,
                    isCancelled = isCancelled,
                    onProgress = { done, size ->
                        onProgress(TransferProgress(output.name, 1, 1, done, size))
                    },
                    targetFor = { output },
                )
            }
            return
        }
        // Progress is measured against the compressed size, using the raw channel's position
        // rather than decompressed bytes. Buffering reads ahead, so the position can run ahead of
        // what has been decoded; it only matches the total at the end.
        val total = input.length()
        input.inputStream().use { raw ->
            XzInputStream(BufferedInputStream(raw)).use { stream ->
                output.outputStream().use { out ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) break
                        out.write(buffer, 0, read)
                        // Cancellation is checked after each chunk is written, so at most one
                        // buffer of extra output lands before the abort. The partial file is
                        // deleted by the caller in extract.
                        if (isCancelled()) throw CancelledExtractionException()
                        onProgress(
                            TransferProgress(
                                output.name,
                                1,
                                1,
                                raw.channel.position(),
                                total,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Extracts every entry of [archive] into [destination], guarding against path traversal and
     * reporting progress per entry.
     */
    private fun extractAll(
        archive: File,
        kind: ArchiveKind,
        password: String?,
        destination: File,
        isCancelled: () -> Boolean,
        onProgress: (TransferProgress) -> Unit,
    ) {
        ArchiveOpener.open(archive, kind, password).use { opened ->
            val inArchive = opened.archive
            // Without a password, fail up front if any entry is encrypted rather than mid-extract.
            if (password == null) {
                val probe = inArchive.numberOfItems
                for (index in 0 until probe) {
                    // Entries are probed up front so that a missing password fails before any file
                    // is written, rather than partway through with some entries already on disk.
                    if (inArchive.getProperty(index, PropID.ENCRYPTED) == true) {
                        throw ArchivePasswordException(false)
                    }
                }
            }
            // The trailing separator matters for the prefix check below. Without it, a destination
            // "/x/out" would also accept "/x/outside/file", since that path string starts with
            // "/x/out".
            val destinationBase = destination.canonicalPath + File.separator
            // Folders are not counted, so the entry number in progress matches the files written.
            // The count is at least 1, so an archive holding only folders still reports "1 of 1"
            // and the coerceIn below has a valid range.
            val totalEntries = (0 until inArchive.numberOfItems)
                .count { inArchive.getProperty(it, PropID.IS_FOLDER) != true }
                .coerceAtLeast(1)
            // Progress state updated by the per-entry callback so the current entry's name and
            // number ride along with the bytes the engine reports.
            var currentName = ""
            var current = 0
            extractItems(
                inArchive = inArchive,
                indices = null,
                password = password,
                isCancelled = isCancelled,
                onProgress = { done, size ->
                    onProgress(
                        TransferProgress(
                            currentName,
                            current.coerceIn(1, totalEntries),
                            totalEntries,
                            done,
                            size,
                        ),
                    )
                },
                targetFor = { index ->
                    val entryPath = inArchive.getStringProperty(index, PropID.PATH)
                        ?.takeIf { it.isNotEmpty() } ?: return@extractItems null
                    val target = File(destination, entryPath)
                    if (!target.canonicalPath.startsWith(destinationBase)) {
                        // Zip-slip guard: never write outside the destination folder.
                        null
                    } else {
                        // Only file entries advance the counter. When a folder entry is reached,
                        // progress keeps showing the name of the last file.
                        if (inArchive.getProperty(index, PropID.IS_FOLDER) != true) {
                            currentName = target.name
                            current++
                        }
                        target
                    }
                },
            )
        }
    }

    /**
     * Allocates a [name]-labelled folder under [parent] (numbering to avoid collisions, e.g.
     * `name (2)`) and invokes [fill] with it, deleting the partially written folder on failure.
     */
    private fun intoNewFolder(parent: File, name: String, fill: (File) -> Unit): File {
        // The folder is numbered to avoid collisions, so mkdirs returning false means it could not
        // be created, not that it already existed.
        val folder = uniqueFile(parent, name)
        if (!folder.mkdirs()) {
            throw ArchiveException(R.string.remote_error_create_local_folder, folder.absolutePath)
        }
        try {
            fill(folder)
        } catch (error: Exception) {
            // This also runs on cancellation, so a cancelled extraction leaves no partial folder
            // behind.
            folder.deleteRecursively()
            throw error
        }
        return folder
    }

    /** Returns [name] under [parent], or `"[name] (n)"` if that already exists. */
    private fun uniqueFile(parent: File, name: String): File {
        var candidate = File(parent, name)
        var suffix = 2
        // This check and the later create are separate steps. Another writer creating the same
        // name in between makes mkdirs fail in intoNewFolder.
        while (candidate.exists()) {
            candidate = File(parent, "$name ($suffix)")
            suffix++
        }
        return candidate
    }

    /** Runs [block] with a throw-away file in the cache directory, always deleting it after. */
    private fun <T> withTemporaryFile(block: (File) -> T): T {
        val temp = File.createTempFile("extract", ".tar", cacheDir)
        return try {
            block(temp)
        } finally {
            temp.delete()
        }
    }

    companion object {
        /** Read/write buffer size for single-stream decompression (256 KiB). */
        private const val BUFFER_SIZE = 256 * 1024

        /**
         * Result codes that, when a password was requested, indicate an encrypted archive given a
         * missing or wrong password — the typical 7-Zip symptom of a failed decryption.
         */
        private val PASSWORD_SYMPTOMS = setOf(
            ExtractOperationResult.CRCERROR,
            ExtractOperationResult.DATAERROR,
            ExtractOperationResult.UNSUPPORTEDMETHOD,
        )

        /**
         * Extracts [indices] — indices into [inArchive], or `null` for every item — via
         * 7-Zip-JBinding's extract callback, writing each entry to the file [targetFor] maps it to
         * (skipped when it maps to `null`).
         *
         * Maps the library's cancel/wrong-password signals back to [CancelledExtractionException] /
         * [ArchivePasswordException].
         */
        fun extractItems(
            inArchive: IInArchive,
            indices: IntArray?,
            password: String?,
            isCancelled: () -> Boolean = { false },
            onProgress: (done: Long, total: Long) -> Unit = { _, _ -> },
            targetFor: (index: Int) -> File?,
        ) {
            val callback = ExtractCallback(inArchive, password, isCancelled, onProgress, targetFor)
            try {
                if (indices == null) inArchive.extract(null, false, callback)
                else inArchive.extract(indices, false, callback)
            } catch (error: SevenZipException) {
                // Order matters here. The engine aborts with a SevenZipException both when
                // cancelled and on bad data, so the callback's flags tell the causes apart, and
                // cancellation wins over a password prompt.
                when {
                    callback.wasCancelled -> throw CancelledExtractionException()
                    // The flag passed tells the exception whether a password was actually given,
                    // which separates a wrong password from a missing one.
                    callback.wasPasswordRequested -> throw ArchivePasswordException(password != null)
                    else -> throw ArchiveException(R.string.archive_damaged, arrayOf(), error)
                }
            } finally {
                // The last entry's stream may still be open if the engine threw mid-entry, so it
                // is closed here on every path.
                callback.closeOpenFile()
            }
            // Only the first non-OK result is kept, so a later entry cannot hide the first
            // failure.
            callback.failure?.let { result ->
                // Some failures only surface per item rather than as a thrown exception. A wrong
                // password shows as WRONG_PASSWORD or, once a password was asked for, as a symptom.
                val isPassword = result == ExtractOperationResult.WRONG_PASSWORD
                    || (callback.wasPasswordRequested && result in PASSWORD_SYMPTOMS)
                throw if (isPassword) ArchivePasswordException(password != null)
                else ArchiveException(R.string.archive_damaged)
            }
        }
    }

    /**
     * The 7-Zip-JBinding extract callback: opens the [File] [targetFor] gives for each extracted
     * entry, streams the engine's bytes into it, reports progress, supports cancellation, and
     * captures the operation result and whether a password was requested.
     */
    class ExtractCallback(
        private val archive: IInArchive,
        private val password: String?,
        private val isCancelled: () -> Boolean,
        private val onProgress: (done: Long, total: Long) -> Unit,
        private val targetFor: (index: Int) -> File?,
    ) : IArchiveExtractCallback, ICryptoGetTextPassword {

        private var total = 0L
        private var openFile: OutputStream? = null
        private var openTarget: File? = null
        private var openIndex = -1

        /** Set when the engine asks [cryptoGetTextPassword]; a `null` password resolves to "". */
        var wasPasswordRequested = false
            private set

        /**
         * Holds the first non-OK per-entry result.
         */
        var failure: ExtractOperationResult? = null
            private set

        /** Set when [isCancelled] aborted the extraction; the caller maps it to a cancellation. */
        var wasCancelled = false
            private set

        override fun cryptoGetTextPassword(): String {
            wasPasswordRequested = true
            // An empty string lets the engine go on and fail decryption. That failure is then
            // mapped to a password error using wasPasswordRequested.
            return password ?: ""
        }

        override fun setTotal(byteTotal: Long) {
            total = byteTotal
        }

        override fun setCompleted(completeValue: Long) = onProgress(completeValue, total)

        override fun getStream(index: Int, mode: ExtractAskMode): ISequentialOutStream? {
            // Close whatever the previous entry left open, restoring its modification time.
            closeOpenFile()
            // Returning null for test or skip modes, or for an unmapped or unsafe entry, makes the
            // engine discard that entry's bytes.
            if (mode != ExtractAskMode.EXTRACT) return null
            val target = targetFor(index) ?: return null

            // A folder: just make the directory.
            if (archive.getProperty(index, PropID.IS_FOLDER) == true) {
                target.mkdirs()
                setModified(target, index)
                return null
            }

            // Parent folders are created on demand, because archives may list files without
            // separate folder entries.
            target.parentFile?.mkdirs()
            val stream = target.outputStream()

            val output = ISequentialOutStream { bytes ->
                when {
                    isCancelled() -> {
                        wasCancelled = true
                        // Throwing from write is how the engine's extraction loop gets stopped.
                        // wasCancelled is set first so extractItems reports a cancellation instead
                        // of damage.
                        throw SevenZipException("cancelled") // aborts the engine
                    }
                    else -> {
                        stream.write(bytes)
                        // Reporting the whole chunk as consumed tells the engine every byte was
                        // written.
                        bytes.size
                    }
                }
            }
            openFile = stream
            openTarget = target
            openIndex = index
            return output
        }

        override fun prepareOperation(mode: ExtractAskMode) { /* no-op */ }

        override fun setOperationResult(operationResult: ExtractOperationResult) {
            // The entry's file is closed as soon as its result is known, so the modified time is
            // set after the last write and isn't overwritten by that write.
            closeOpenFile()
            if (operationResult != ExtractOperationResult.OK && failure == null) {
                failure = operationResult
            }
        }

        /** Closes the file from the most recent `getStream`, preserving the entry's modified time. */
        fun closeOpenFile() {
            val stream = openFile ?: return
            stream.close()
            openFile = null
            // The time is applied after close, because writing to the file would update the
            // modification time again.
            openTarget?.let { setModified(it, openIndex) }
            openTarget = null
        }

        private fun setModified(file: File, index: Int) {
            (archive.getProperty(index, PropID.LAST_MODIFICATION_TIME) as? Date)
                ?.let { file.setLastModified(it.time) }
        }
    }
}

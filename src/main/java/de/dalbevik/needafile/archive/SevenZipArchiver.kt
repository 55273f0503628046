/*
 * Packs files and directory trees into a 7z archive. create() flattens the roots into an ordered
 * entry list, and the library then calls back into CreateCallback by index into that list for each
 * item's metadata and data stream; EncryptingCallback adds the password. A shared Progress tracks
 * the current file and byte counts, reports them through onProgress, and throws from inside the
 * callbacks once isCancelled returns true. On any exception the partial output file is deleted and
 * the error is rethrown as TransferCancelledException or ArchiveException.
 */
package de.dalbevik.needafile.archive

import de.dalbevik.needafile.R
import de.dalbevik.needafile.remote.TransferCancelledException
import de.dalbevik.needafile.transfer.TransferProgress
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import java.util.Date
import net.sf.sevenzipjbinding.ICryptoGetTextPassword
import net.sf.sevenzipjbinding.IOutCreateCallback
import net.sf.sevenzipjbinding.IOutItem7z
import net.sf.sevenzipjbinding.ISequentialInStream
import net.sf.sevenzipjbinding.SevenZip
import net.sf.sevenzipjbinding.SevenZipException
import net.sf.sevenzipjbinding.impl.InputStreamSequentialInStream
import net.sf.sevenzipjbinding.impl.OutItemFactory
import net.sf.sevenzipjbinding.impl.RandomAccessFileOutStream
import unnamed.NameOrder
import unnamed.StringFormatter

 /**
  * Creates .7z archives through 7-Zip-JBinding's output-archive API, writing to a
  * RandomAccessFile, with optional password encryption and header encryption.
  */
 object SevenZipArchiver {

    /** [paths] all get packed under their own base names; dirs recurse. Output lands at [archivePath]. */
    fun create(
        paths: List<String>,
        archivePath: String,
        password: String?,
        encryptHeaders: Boolean,
        level: Int,
        solid: Boolean,
        isCancelled: () -> Boolean = { false },
        onProgress: (TransferProgress) -> Unit = {},
    ) {
        val roots = paths.map { File(it) }
        // The order of this list defines the item indices: entries.size is passed as the item
        // count, and every callback looks items up by index in the same list.
        val entries = collectEntries(roots)
        val out = File(archivePath)
        val progress = Progress(entries, isCancelled, onProgress)
        try {
            RandomAccessFile(out, "rw").use { raf ->
                SevenZip.openOutArchive7z().use { archive ->
                    archive.setLevel(level)
                    archive.setSolid(solid)
                    // Header encryption only applies when a password is set.
                    archive.setHeaderEncryption(password != null && encryptHeaders)
                    val callback = if (password != null) {
                        EncryptingCallback(entries, progress, password)
                    } else {
                        CreateCallback(entries, progress)
                    }
                    // use closes the callback, and with it any still-open input stream, even when
                    // createArchive throws.
                    callback.use { archive.createArchive(RandomAccessFileOutStream(raf), entries.size, it) }
                }
            }
        } catch (e: Exception) {
            // The partial archive is removed for both cancellation and failure, before deciding
            // which exception to throw.
            out.delete()
            // Checked first so a cancellation surfaces as TransferCancelledException rather than
            // being wrapped as a creation failure, whatever exception the library passed on.
            if (progress.wasCancelled) throw TransferCancelledException()
            throw ArchiveException(R.string.archive_create_failed, arrayOf(e.message ?: e.javaClass.simpleName), e)
        }
    }

    private fun collectEntries(roots: List<File>): List<Entry> {
        val entries = mutableListOf<Entry>()
        // A directory is added before its children, so parents always precede their contents in
        // the index order.
        fun visit(file: File, pathInArchive: String) {
            entries.add(Entry(file, pathInArchive))
            if (file.isDirectory) {
                // listFiles returns null for an unreadable directory, which then contributes only
                // its own entry; sorting with NameOrder keeps the order stable between runs.
                file.listFiles()?.sortedWith { a, b -> NameOrder.compare(a.name, b.name) }?.forEach {
                    visit(it, StringFormatter.join(pathInArchive, "/", it.name))
                }
            }
        }
        for (root in roots) visit(root, root.name)
        return entries
    }

    class Entry(val file: File, val pathInArchive: String)

    open class CreateCallback(
        private val entries: List<Entry>,
        private val progress: Progress,
    ) : IOutCreateCallback<IOutItem7z>, Closeable {

        override fun setTotal(total: Long) = progress.setTotal(total)
        override fun setCompleted(complete: Long) = progress.setCompleted(complete)

        override fun getItemInformation(index: Int, outItemFactory: OutItemFactory<IOutItem7z>): IOutItem7z {
            val entry = entries[index]
            val item = outItemFactory.createOutItem()
            item.setPropertyPath(entry.pathInArchive)
            item.setPropertyIsDir(entry.file.isDirectory)
            item.setPropertyLastModificationTime(Date(entry.file.lastModified()))
            // Directories declare zero data bytes and get no stream in getStream.
            item.setDataSize(if (entry.file.isDirectory) 0L else entry.file.length())
            return item
        }

        /**
         * At most one input stream is held at a time; it is closed before the next item, after
         * each operation result, and on close.
         */
        private var openStream: ISequentialInStream? = null

        override fun getStream(index: Int): ISequentialInStream? {
            // Close any stream still open from the previous item.
            closeOpenStream()
            val file = entries[index].file
            // Directories return before onFile, so the progress number counts files only.
            if (file.isDirectory) return null
            progress.onFile(index)
            return InputStreamSequentialInStream(FileInputStream(file)).also { openStream = it }
        }

        override fun setOperationResult(operationResultOk: Boolean) = closeOpenStream()

        override fun close() = closeOpenStream()

        private fun closeOpenStream() {
            (openStream as? Closeable)?.close()
            openStream = null
        }
    }

    class EncryptingCallback(
        entries: List<Entry>,
        progress: Progress,
        private val password: String,
    ) : CreateCallback(entries, progress), ICryptoGetTextPassword {
        /**
         * Only this subclass implements ICryptoGetTextPassword, so the password is supplied only
         * when create() was given one.
         */
        override fun cryptoGetTextPassword(): String = password
    }

    class Progress(
        private val entries: List<Entry>,
        private val isCancelled: () -> Boolean,
        private val onProgress: (TransferProgress) -> Unit,
    ) {
        /**
         * Kept at least 1 so an archive of only directories reports a count of 1 instead of 0.
         */
        private val fileCount = entries.count { !it.file.isDirectory }.coerceAtLeast(1)
        private var name = ""
        private var number = 0
        private var total = 0L

        @Volatile
        var wasCancelled = false
            private set

        fun onFile(index: Int) {
            checkCancelled()
            name = entries[index].file.name
            number++
        }

        fun setTotal(total: Long) {
            this.total = total
        }

        fun setCompleted(complete: Long) {
            checkCancelled()
            // coerceIn keeps the reported number within 1..fileCount; for example, with 3 files, a
            // report before the first stream opens shows 1 of 3 rather than 0 of 3.
            onProgress(TransferProgress(name, number.coerceIn(1, fileCount), fileCount, complete, total))
        }

        private fun checkCancelled() {
            // Both onFile and setCompleted route through here, so cancellation is noticed at each
            // new file and at each byte-count update.
            if (isCancelled()) {
                wasCancelled = true
                // create() tells cancellation apart from failure via `wasCancelled`.
                throw SevenZipException("cancelled")
            }
        }
    }
 }

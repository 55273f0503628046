package de.dalbevik.needafile.archive

import de.dalbevik.needafile.R
import de.dalbevik.needafile.remote.BrowserFile
import de.dalbevik.needafile.remote.RemoteFileSystem
import de.dalbevik.needafile.remote.TransferCancelledException
import de.dalbevik.needafile.transfer.TransferProgress
import net.sf.sevenzipjbinding.PropID
import java.io.File
import java.util.Date

/**
 * A read-only [RemoteFileSystem] that presents the contents of an archive on
 * the device as a remote tree.
 *
 * The tree is built once, when the archive is opened; contents are extracted
 * only when they are downloaded.
 */
class ArchiveFileSystem private constructor(
    private val file: File,
    private val kind: ArchiveKind,
    private val opened: OpenedArchive?,
    /** The password the archive was opened with, if any. */
    private val password: String?,
    private val entries: List<Entry>,
) : RemoteFileSystem {

    /** One entry of the tree: a real archive member or a synthesized folder. */
    class Entry(
        /** Index inside the archive, or -1 for a folder without a real entry. */
        val index: Int,
        /** Path inside the archive, using "/" and without a trailing slash. */
        val path: String,
        val isDirectory: Boolean,
        val size: Long,
        val modified: Long,
        val isEncrypted: Boolean,
    ) {
        val name: String get() = path.substringAfterLast('/')
        val parent: String get() = path.substringBeforeLast('/', "")
    }

    private val byPath: Map<String, Entry> = entries.associateBy { it.path }
    private val byIndex: Map<Int, Entry> = entries.filter { it.index >= 0 }.associateBy { it.index }
    private val children: Map<String, List<Entry>> = entries.groupBy { it.parent }

    /**
     * Writes the archive items keyed by index into their mapped files. Without
     * an opened archive the single stream is decompressed as a whole.
     */
    private fun extract(
        items: Map<Int, File>,
        cancelled: () -> Boolean,
        progress: (Long, Long) -> Unit,
        fileFor: (Int) -> File?,
    ) {
        val opened = opened
        if (opened == null) {
            val target = items.values.single()
            target.parentFile?.mkdirs()
            ArchiveExtractor(target.parentFile ?: file.parentFile!!).decompressSingle(file, kind, target)
            return
        }
        synchronized(opened) {
            try {
                ArchiveExtractor.extractItems(
                    opened.archive,
                    items.keys.sorted().toIntArray(),
                    password,
                    cancelled,
                    progress,
                    fileFor,
                )
            } catch (_: CancelledExtractionException) {
                throw TransferCancelledException()
            }
        }
    }

    override fun testConnection() = Unit

    override fun listFiles(path: String): List<BrowserFile> {
        val normalized = normalize(path)
        if (normalized.isNotEmpty()) {
            val entry = byPath[normalized]
            if (entry == null || !entry.isDirectory) {
                throw ArchiveException(R.string.archive_folder_missing, path)
            }
        }
        return (children[normalized] ?: emptyList()).map { it.toBrowserFile() }
            .sortedWith(BrowserFile.DEFAULT_ORDER)
    }

    override fun download(
        files: List<BrowserFile>,
        localFolder: File,
        cancelled: () -> Boolean,
        progress: (TransferProgress) -> Unit,
    ): List<File> {
        val items = HashMap<Int, File>()
        val folders = ArrayList<File>()
        val result = ArrayList<File>(files.size)

        for (file in files) {
            val entry = byPath[normalize(file.path)]
                ?: throw ArchiveException(R.string.archive_folder_missing, file.path)
            val target = File(localFolder, entry.name)
            if (entry.isDirectory) {
                folders.add(target)
                // A selected folder expands to everything below it.
                for (child in entries.filter { it.path.startsWith(entry.path + "/") }) {
                    val targetChild = File(target, child.path.removePrefix(entry.path + "/"))
                    if (child.isDirectory) folders.add(targetChild)
                    if (child.index >= 0) items[child.index] = targetChild
                }
            } else {
                items[entry.index] = target
            }
            result.add(target)
        }

        folders.forEach { it.mkdirs() }
        if (items.isEmpty()) return result

        if (needsPassword) {
            for (index in items.keys) {
                if (byIndex[index]?.isEncrypted == true) throw ArchivePasswordException(false)
            }
        }

        var total = 0
        for (index in items.keys) {
            byIndex[index]?.let { if (!it.isDirectory) total++ }
        }
        var done = 0
        var currentFile = ""

        extract(
            items,
            cancelled,
            { bytesDone, bytesTotal ->
                progress(TransferProgress(currentFile, done.coerceAtLeast(1), total.coerceAtLeast(1), bytesDone, bytesTotal))
            },
            { index ->
                items[index]?.also {
                    val entry = byIndex[index]
                    if (entry != null && !entry.isDirectory) {
                        currentFile = it.name
                        done++
                    }
                }
            },
        )
        return result
    }

    /** Extracts one entry into [localFolder] and returns the file. */
    fun extractFile(path: String, localFolder: File): File {
        val entry = byPath[normalize(path)]!!
        return download(listOf(entry.toBrowserFile()), localFolder, { false }) { }.single()
    }

    /** Whether an archive with encrypted entries still needs its password. */
    val needsPassword: Boolean get() = password == null && entries.any { it.isEncrypted }

    /**
     * Whether [password] opens the archive, tested by extracting the smallest
     * encrypted entry to a probe file that is deleted afterwards. Without any
     * encrypted entry this is always true.
     */
    fun isPasswordRight(password: String, localFolder: File): Boolean {
        val entry = entries.filter { it.isEncrypted && !it.isDirectory && it.index >= 0 }
            .minByOrNull { it.size } ?: return true
        val probe = File(localFolder, "password_probe")
        return try {
            val opened = opened!!
            synchronized(opened) {
                ArchiveExtractor.extractItems(
                    opened.archive,
                    intArrayOf(entry.index),
                    password,
                    targetFor = { probe },
                )
            }
            true
        } catch (_: ArchivePasswordException) {
            false
        } finally {
            probe.delete()
        }
    }

    private fun Entry.toBrowserFile() =
        BrowserFile(name, "/$path", isDirectory, size, modified)

    override fun createFolder(parentPath: String, folderName: String) = throw ReadOnlyArchiveException()
    override fun delete(paths: List<String>) = throw ReadOnlyArchiveException()
    override fun rename(oldPath: String, newPath: String) = throw ReadOnlyArchiveException()
    override fun move(oldPath: String, newPath: String) = throw ReadOnlyArchiveException()
    override fun canMove(oldPath: String, newPath: String) = false
    override fun upload(
        localFiles: List<File>,
        remoteFolder: String,
        cancelled: () -> Boolean,
        progress: (TransferProgress) -> Unit,
    ) = throw ReadOnlyArchiveException()

    override fun close() {
        opened?.let { synchronized(it) { it.close() } }
    }

    companion object {
        /** Archive paths become tree paths: no leading/trailing "/" and no "." segments. */
        private fun normalize(path: String): String =
            path.replace('\\', '/').split('/').filter { it.isNotEmpty() && it != "." }.joinToString("/")

        /**
         * Builds the tree from the archive headers.
         *
         * Folders are part of the result whether or not they have real entries:
         * archives commonly list files as "dir/file" without a "dir" entry.
         */
        private fun readEntries(opened: OpenedArchive, kind: ArchiveKind, fileName: String, modified: Long): List<Entry> {
            val archive = opened.archive
            val byPath = LinkedHashMap<String, Entry>()

            for (index in 0 until archive.numberOfItems) {
                val rawPath = (archive.getStringProperty(index, PropID.PATH) ?: "")
                val path = normalize(rawPath).ifEmpty {
                    // An entry of a single-stream archive without a path takes
                    // its name from the archive's file name.
                    if (kind.isSingleStream) ArchiveKind.baseName(fileName) else null
                } ?: continue

                // Never let an entry escape the archive root when writing later.
                if (path.split('/').any { it == ".." }) continue

                val isDirectory = archive.getProperty(index, PropID.IS_FOLDER) == true
                val size = (archive.getProperty(index, PropID.SIZE) as? Long) ?: if (isDirectory) 0L else -1L
                val mtime = (archive.getProperty(index, PropID.LAST_MODIFICATION_TIME) as? Date)?.time
                    ?: if (kind.isSingleStream) modified else 0L
                val isEncrypted = archive.getProperty(index, PropID.ENCRYPTED) == true

                byPath[path] = Entry(index, path, isDirectory, size, mtime, isEncrypted)
            }

            // Synthesize any folder that only exists implied by other entries.
            for (path in byPath.keys.toList()) {
                var parent = path.substringBeforeLast('/', "")
                while (parent.isNotEmpty() && byPath[parent] == null) {
                    byPath[parent] = Entry(-1, parent, true, 0L, 0L, false)
                    parent = parent.substringBeforeLast('/', "")
                }
            }
            return byPath.values.toList()
        }

        /** Opens [file] for browsing. Only the headers are read up front. */
        fun open(file: File, kind: ArchiveKind, fileName: String, password: String?): ArchiveFileSystem {
            if (kind == ArchiveKind.XZ) {
                // Not opened up front: it is shown as a single file whose
                // uncompressed size is unknown (-1).
                val entry = Entry(0, ArchiveKind.baseName(fileName), isDirectory = false, size = -1, file.lastModified(), false)
                return ArchiveFileSystem(file, kind, opened = null, password = null, entries = listOf(entry))
            }
            val opened = ArchiveOpener.open(file, kind, password)
            return try {
                ArchiveFileSystem(file, kind, opened, password, readEntries(opened, kind, fileName, file.lastModified()))
            } catch (e: Exception) {
                opened.close()
                throw e
            }
        }
    }
}

/*
 * Presents an encrypted vault as a remote file system, turning cleartext paths into stored paths
 * and streaming file contents through the vault's cryptor. Each absolute path is normalized and
 * then resolved one folder at a time from the root. resolveDir reads each folder's dir.c9r id and
 * caches the result in `folders`, and move and delete drop the affected entries from that cache.
 * Node turns one cleartext name into its encrypted stored name and derived paths, and the upload,
 * download, move and delete routines act on those paths through VaultStorage. ProgressCounter
 * turns the byte counts from encrypt and decrypt into throttled progress reports, and after close
 * the cryptor is destroyed, so no other call can follow.
 */
package de.dalbevik.needafile.vault

import android.os.SystemClock
import com.google.common.io.BaseEncoding
import de.dalbevik.needafile.R
import de.dalbevik.needafile.remote.BrowserFile
import de.dalbevik.needafile.remote.RemoteFileSystem
import de.dalbevik.needafile.remote.TransferCancelledException
import de.dalbevik.needafile.remote.joinRemotePath
import de.dalbevik.needafile.transfer.TransferProgress
import org.cryptomator.cryptolib.api.AuthenticationFailedException
import org.cryptomator.cryptolib.api.Cryptor
import org.cryptomator.cryptolib.common.DecryptingReadableByteChannel
import org.cryptomator.cryptolib.common.EncryptingWritableByteChannel
import unnamed.throwIOException
import unnamed.throwRemoteError
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.channels.Channels
import java.security.MessageDigest
import java.text.Normalizer
import java.util.UUID

/**
 * A Cryptomator vault on top of a [VaultStorage]: directory ids hash into `d/XX/...`
 * content folders, file contents are encrypted with the vault's cryptor, and names longer
 * than the shortening threshold are stored as `.c9s` folders.
 *
 * All vault paths are absolute inside the vault; names of new items are NFC-composed.
 */
class VaultFileSystem(
    private val storage: VaultStorage,
    vault: OpenedVault,
) : RemoteFileSystem {

    /**
     * No check is made here; storage errors only surface on the first real operation.
     */
    override fun testConnection() = Unit

    private val cryptor = vault.cryptor
    private val shorteningThreshold = vault.shorteningThreshold
    /**
     * Size of the fixed per-file header, which encryptedSize adds to content sizes and
     * cleartextSize subtracts from them.
     */
    private val headerSize = cryptor.fileHeaderCryptor().headerSize()
    /**
     * The root has the empty directory id, so its content folder is the hash of the empty id.
     */
    private val root = CipherDir(dirId = "", path = contentPathOf(cryptor, ""))
    /**
     * Maps normalized absolute cleartext folder paths to their resolved ids and content paths. It
     * is only touched inside synchronized blocks, and forgetFolders prunes it after a move or
     * delete.
     */
    private val folders = HashMap<String, CipherDir>()

    /**
     * A failing storage close is swallowed so that the cryptor is still destroyed.
     */
    override fun close() {
        runCatching { storage.close() }
        cryptor.destroy()
    }

    /** Lists a folder with cleartext names and sizes, in the default order. */
    override fun listFiles(path: String): List<BrowserFile> {
        // Both "docs/" and "/docs" normalize to "/docs", so they share one cache entry.
        val absolute = normalize(path)
        val dir = resolveDir(absolute)
        // A missing content folder means the vault is damaged only for the root. For any other
        // folder it is listed as empty.
        val entries = storage.list(dir.path) ?: return if (dir === root) {
            throw VaultException(R.string.vault_damaged)
        } else {
            emptyList()
        }
        // dirid.c9r files and names that fail to decrypt are dropped rather than failing the whole
        // listing.
        return entries
            .mapNotNull { entry -> entry.toBrowserFile(absolute, dir) }
            .sortedWith(BrowserFile.DEFAULT_ORDER)
    }

    /**
     * The name is NFC-composed before encryption, so a composed and a decomposed "é" produce the
     * same stored name and collide here.
     */
    override fun createFolder(parentPath: String, name: String): String {
        val parentAbsolute = normalize(parentPath)
        val node = Node(resolveDir(parentAbsolute), name.composed())
        // The existence check uses the stored path, which for a long name is the hashed .c9s name.
        if (storage.entry(node.path) != null) throwRemoteError(R.string.remote_error_name_exists, name)
        createFolderNode(node)
        return joinRemotePath(parentAbsolute, node.name)
    }

    /**
     * Writes the root's content folder together with its encrypted dirid.c9r.
     */
    internal fun createRoot() {
        createContentFolder(root)
    }

    override fun move(from: String, to: String) {
        // The source name is used as given so that it matches what is already stored. Only the
        // target name is composed.
        val source = nodeOf(from)
        val target = nodeOf(to, allowComposedName = true)
        // The target is checked before the source, so an occupied target wins over a missing
        // source.
        if (storage.entry(target.path) != null) throwRemoteError(R.string.remote_error_name_exists, target.name)
        val entry = storage.entry(source.path) ?: throw VaultException(R.string.vault_item_missing, source.name)
        val isDirectory = kindOf(source, entry) == Kind.FOLDER
        when {
            // Neither name shortened: a plain move of the stored entry.
            !source.isShortened && !target.isShortened -> storage.move(source.path, target.path)
            // A folder keeps its dir.c9r inside the moved entry, while a file's bytes move into
            // contents.c9r of a new .c9s folder. In both cases the full encrypted name is then
            // written to name.c9s.
            !source.isShortened -> { // plain → shortened
                if (isDirectory) {
                    storage.move(source.path, target.path) // the folder keeps its dir.c9r
                } else {
                    storage.makeFolder(target.path)
                    storage.move(source.path, target.contentPath)
                }
                storage.writeBytes(target.nameFilePath, target.encryptedName.toByteArray(Charsets.UTF_8))
            }
            // A folder moves whole and drops its name.c9s. A file's contents.c9r moves out, and
            // then the emptied .c9s folder is deleted.
            !target.isShortened -> { // shortened → plain
                if (isDirectory) {
                    storage.move(source.path, target.path)
                    storage.deleteFile(target.nameFilePath)
                } else {
                    storage.move(source.contentPath, target.path)
                    storage.deleteTree(source.path)
                }
            }
            else -> { // shortened → shortened: move the folder and rewrite its name file
                storage.move(source.path, target.path)
                storage.writeBytes(target.nameFilePath, target.encryptedName.toByteArray(Charsets.UTF_8))
            }
        }
        // A move never changes a directory id, so the content folders stay put and only the cached
        // paths go stale.
        forgetFolders(normalize(from)) // cached ids at and below the old path are stale
    }

    override fun delete(paths: List<String>) {
        // Paths are grouped by parent, so each parent is resolved and listed once no matter how
        // many of its children are deleted.
        paths.map { normalize(it) }.groupBy { parentOf(it) }.forEach { (parentPath, parentPaths) ->
            val dir = resolveDir(parentPath)
            val entries = storage.list(dir.path).orEmpty().associateBy { it.name }
            parentPaths.forEach { path ->
                val node = Node(dir, nameOf(path))
                // Names that aren't stored are skipped silently instead of failing.
                val entry = entries[node.storedName] ?: return@forEach
                // A folder's content folder lives elsewhere and goes first.
                if (kindOf(node, entry) == Kind.FOLDER) {
                    // A folder without a dir file has no content folder to clean up, so only its
                    // own entry is removed.
                    val dirId = readDirIdOrNull(node)
                    if (dirId != null) deleteContent(CipherDir(dirId, contentPathOf(cryptor, dirId)))
                }
                // Shortened files are stored as .c9s directories, so they also need deleteTree.
                if (entry.isDirectory) storage.deleteTree(node.path) else storage.deleteFile(node.path)
                // Deleting a folder removes its own cache entry and every cached path below it.
                forgetFolders(path)
            }
        }
    }

    override fun upload(
        localFiles: List<File>,
        remoteDirPath: String,
        isCancelled: () -> Boolean,
        onProgress: (TransferProgress) -> Unit,
    ) {
        // Every regular file under the inputs is counted before anything is written, so the totals
        // are known from the first report.
        val allFiles = ArrayList<File>()
        for (local in localFiles) {
            allFiles.addAll(local.walkTopDown().filter { it.isFile }.toList())
        }
        // The total is counted in cleartext bytes, which is also what encrypt adds to the counter.
        val progress = ProgressCounter(allFiles.size, allFiles.sumOf { it.length() }, onProgress)
        // The target folder is resolved once, and uploadInto then walks down by directory id.
        uploadInto(localFiles, resolveDir(normalize(remoteDirPath)), isCancelled, progress)
    }

    override fun download(
        remoteFiles: List<BrowserFile>,
        localDir: File,
        isCancelled: () -> Boolean,
        onProgress: (TransferProgress) -> Unit,
    ): List<File> {
        // Collect the whole tree first so the progress totals are known up front.
        val fileJobs = ArrayList<Pair<BrowserFile, File>>()
        // Folders are recorded during the walk and created before any file is decrypted.
        val createdDirs = ArrayList<File>()
        val roots = ArrayList<File>(remoteFiles.size)

        // The walk goes depth-first and lists each remote folder through listFiles. Cancellation
        // is checked at every node.
        fun collect(remote: BrowserFile, local: File) {
            if (isCancelled()) throw TransferCancelledException()
            if (remote.isDirectory) {
                createdDirs.add(local)
                listFiles(remote.path).forEach { child -> collect(child, File(local, child.name)) }
            } else {
                fileJobs.add(remote to local)
            }
        }

        remoteFiles.forEach { remote ->
            val local = File(localDir, remote.name)
            collect(remote, local)
            roots.add(local)
        }
        // A folder that already exists is accepted. Only a failed mkdirs is an error.
        createdDirs.forEach { dir -> if (!dir.isDirectory && !dir.mkdirs()) throwIOException("Can't create ${dir.path}") }

        val progress = ProgressCounter(
            fileCount = fileJobs.size,
            bytesTotal = fileJobs.sumOf { (remote, _) -> remote.size.coerceAtLeast(0) },
            onProgress = onProgress,
        )
        for ((remote, local) in fileJobs) {
            if (isCancelled()) throw TransferCancelledException()
            progress.startFile(remote.name)
            decryptFile(remote.path, local, isCancelled, progress)
            // A timestamp of 0 or less means unknown, so it is not applied.
            if (remote.lastModified > 0) local.setLastModified(remote.lastModified)
        }
        // Only the top-level local files and folders are returned, not every file that was
        // written.
        return roots
    }

    // region vault internals

    class CipherDir(val dirId: String, val path: String)

    /**
     * One cleartext name: its already-encrypted form (final length decisions hang on it),
     * the name it is stored under, and the derived paths.
     */
    inner class Node(val parent: CipherDir, val name: String) {
        /**
         * The parent's dir id goes into the encryption, so the same name in two folders gets two
         * different encrypted names.
         */
        val encryptedName = encryptName(name, parent.dirId) + FILE_SUFFIX
        /**
         * The length compared includes the ".c9r" suffix.
         */
        val isShortened = encryptedName.length > shorteningThreshold
        val storedName = if (isShortened) shortName(encryptedName) else encryptedName
        val path = parent.path + "/" + storedName
        /**
         * A shortened file keeps its bytes in contents.c9r inside the .c9s folder, while a plain
         * file's bytes sit at the entry itself.
         */
        val contentPath = if (isShortened) "$path/$CONTENTS_FILE" else path
        /**
         * These two paths only exist for folders and for shortened entries respectively.
         */
        val dirFilePath = "$path/$DIR_FILE"
        val nameFilePath = "$path/$NAME_FILE"
    }

    enum class Kind { FILE, FOLDER }

    /**
     * A plain directory entry is always a folder. A shortened one needs an extra listing, because
     * both files and folders are stored as .c9s directories.
     */
    private fun kindOf(node: Node, entry: StoredEntry): Kind = when {
        !entry.isDirectory -> Kind.FILE
        !node.isShortened -> Kind.FOLDER
        // A shortened entry is a file when its folder holds a contents.c9r
        storage.list(node.path).orEmpty().any { it.name == CONTENTS_FILE } -> Kind.FILE
        else -> Kind.FOLDER
    }

    /** Resolve an absolute vault file path into everything a VaultFileReader needs. */
    fun openReader(absolutePath: String, cleartextSize: Long): VaultFileReader {
        // The name is not composed, so it has to match the stored form exactly.
        val node = nodeOf(absolutePath)
        return VaultFileReader(storage, node.contentPath, cryptor, cleartextSize)
    }

    /**
     * Resolution recurses up to the root. For example, "/a/b" first resolves "/a" from the cache
     * or from its dir file, then reads b's dir.c9r inside a's content folder, and caches both
     * levels.
     */
    private fun resolveDir(absolutePath: String): CipherDir {
        if (absolutePath == "/") return root
        synchronized(folders) { folders[absolutePath] }?.let { return it }
        val dir = readDir(Node(resolveDir(parentOf(absolutePath)), nameOf(absolutePath)))
        synchronized(folders) { folders[absolutePath] = dir }
        return dir
    }

    /** Drops cached ids at and below a vanished or renamed folder. */
    private fun forgetFolders(absolutePath: String): Boolean {
        synchronized(folders) {
            return folders.keys.removeAll { it == absolutePath || it.startsWith("$absolutePath/") }
        }
    }

    /**
     * allowComposedName is only used for names that are about to be created, such as a move
     * target.
     */
    private fun nodeOf(absolutePath: String, allowComposedName: Boolean = false): Node {
        val path = normalize(absolutePath)
        val parent = resolveDir(parentOf(path))
        val name = nameOf(path)
        return Node(parent, if (allowComposedName) name.composed() else name)
    }

    private fun readDir(node: Node): CipherDir {
        // A folder whose dir file is missing can't be entered, so the failure carries its
        // cleartext name.
        val dirId = readDirIdOrNull(node) ?: throw VaultException(R.string.vault_folder_missing, node.name)
        return CipherDir(dirId, contentPathOf(cryptor, dirId))
    }

    /**
     * Null only when the dir file doesn't exist. A read failure on an existing entry
     * propagates, so a broken folder is never taken for an absent one.
     */
    private fun readDirIdOrNull(node: Node): String? {
        return try {
            readDirIdAt(node.dirFilePath)
        } catch (e: TransferCancelledException) {
            throw e
        } catch (e: IOException) {
            // If the dir file exists but the read failed, the error propagates. Only a truly
            // absent file becomes null.
            if (storage.entry(node.dirFilePath) != null) throw e
            null
        }
    }

    /** A dirid is short, non-empty printable ASCII; anything else means a damaged vault. */
    private fun readDirIdAt(path: String): String {
        // At most 36 bytes are read, which is the length of the UUID strings that createFolderNode
        // writes.
        val id = String(storage.readBytes(path, MAX_DIR_ID_LENGTH), Charsets.UTF_8)
        // Any empty id, any non-ASCII character or any control character is rejected, so such a
        // value never becomes a hash input or a path.
        if (id.isEmpty() || id.any { it.code > ASCII_MAX || it.isISOControl() }) {
            throw VaultException(R.string.vault_damaged)
        }
        return id
    }

    private fun createFolderNode(node: Node): CipherDir {
        // A new random UUID becomes the folder's id, and that id decides where its content folder
        // lives.
        val dirId = UUID.randomUUID().toString()
        val dir = CipherDir(dirId, contentPathOf(cryptor, dirId))
        // The content folder is created first and dir.c9r is written last, so an id is only
        // published once its content folder exists.
        createContentFolder(dir)
        storage.makeFolder(node.path)
        // Names that exceed the shortening threshold keep their full form next to the id
        if (node.isShortened) storage.writeBytes(node.nameFilePath, node.encryptedName.toByteArray(Charsets.UTF_8))
        storage.writeBytes(node.dirFilePath, dirId.toByteArray(Charsets.UTF_8))
        return dir
    }

    private fun createContentFolder(dir: CipherDir) {
        storage.makeFolder(dir.path)
        // The folder's id is stored encrypted, like file contents, in dirid.c9r, without progress
        // reporting or cancellation.
        val out = ByteArrayOutputStream()
        encrypt(ByteArrayInputStream(dir.dirId.toByteArray(Charsets.US_ASCII)), out, { false }, null)
        storage.writeBytes("${dir.path}/$DIR_ID_FILE", out.toByteArray())
    }

    /** Deletes a content folder, after the content folders of every subfolder in it. */
    private fun deleteContent(dir: CipherDir) {
        val entries = storage.list(dir.path) ?: return
        for (entry in entries.filter { it.isDirectory }) {
            val child = "${dir.path}/${entry.name}"
            // A shortened entry is a folder only when it holds a dir.c9r
            if (!entry.name.endsWith(FILE_SUFFIX) &&
                storage.list(child).orEmpty().none { it.name == DIR_FILE }
            ) {
                continue
            }
            // If a child id can't be read, that child's content folder is not visited, and the
            // deletion goes on.
            val childId = try {
                readDirIdAt("$child/$DIR_FILE")
            } catch (e: IOException) {
                null
            }
            if (childId != null) deleteContent(CipherDir(childId, contentPathOf(cryptor, childId)))
        }
        // This content folder, with every entry in it, is removed only after all its subfolders'
        // content folders are gone.
        storage.deleteTree(dir.path)
    }
    // endregion

    // region upload / download walks

    private fun uploadInto(
        localFiles: List<File>,
        dir: CipherDir,
        isCancelled: () -> Boolean,
        progress: ProgressCounter,
    ) {
        // The target folder is listed once. Each local name is then matched against the stored
        // names to decide between creating, merging and conflicting.
        val existing = storage.list(dir.path).orEmpty().associateBy { it.name }
        localFiles.forEach { local ->
            if (isCancelled()) throw TransferCancelledException()
            val node = Node(dir, local.name.composed())
            val kind = existing[node.storedName]?.let { entry -> kindOf(node, entry) }

            // A local folder merges into an existing vault folder, but it conflicts with an
            // existing file of the same name.
            if (local.isDirectory) {
                if (kind == Kind.FILE) throwRemoteError(R.string.transfer_kind_conflict, local.name)
                val target = if (kind == Kind.FOLDER) readDir(node) else createFolderNode(node)
                // A local folder that can't be listed uploads as an empty folder.
                val children = local.listFiles()?.toList().orEmpty()
                uploadInto(children, target, isCancelled, progress)
            } else {
                if (kind == Kind.FOLDER) throwRemoteError(R.string.transfer_kind_conflict, local.name)
                progress.startFile(local.name)
                // severing is true only when nothing was stored under this name before the upload.
                encryptFile(local, node, severing = kind == null, isCancelled, progress)
            }
        }
    }

    private fun encryptFile(
        local: File,
        node: Node,
        severing: Boolean,
        isCancelled: () -> Boolean,
        progress: ProgressCounter,
    ) {
        // Only a new shortened file needs its .c9s folder and name.c9s. An existing one already
        // has both and is simply overwritten.
        if (node.isShortened && severing) {
            storage.makeFolder(node.path)
            storage.writeBytes(node.nameFilePath, node.encryptedName.toByteArray(Charsets.UTF_8))
        }
        try {
            // The encrypted size is computed up front from the local length. progress.restartFile
            // runs at every start of the callback, so a re-run stream doesn't count its bytes
            // twice.
            storage.write(node.contentPath, encryptedSize(local.length()), local.lastModified()) { output ->
                progress.restartFile()
                FileInputStream(local).use { input -> encrypt(input, output, isCancelled, progress) }
            }
        } catch (e: Exception) {
            // Half-written or short-uploaded content must not survive as a valid file —
            // if this upload created a .c9s folder, the folder goes away entirely
            runCatching { if (node.isShortened && severing) storage.deleteTree(node.path) else storage.deleteFile(node.contentPath) }
            throw e
        }
    }

    private fun decryptFile(
        remotePath: String,
        localFile: File,
        isCancelled: () -> Boolean,
        progress: ProgressCounter,
    ) {
        // The remote path is resolved again here, so the file is read from its current content
        // path, whether plain or contents.c9r.
        val node = nodeOf(remotePath)
        try {
            storage.read(node.contentPath) { input ->
                progress.restartFile()
                FileOutputStream(localFile).use { output -> decrypt(input, output, isCancelled, progress) }
            }
        } catch (e: Exception) {
            localFile.delete() // no half-decrypted file is left behind
            // An authentication failure inside an IOException is reported as a damaged file,
            // naming the file.
            if (e is IOException && e.cause is AuthenticationFailedException) {
                throw VaultException(R.string.vault_file_damaged, node.name, cause = e)
            }
            throw e
        }
    }

    private fun encrypt(input: InputStream, output: OutputStream, isCancelled: () -> Boolean, progress: ProgressCounter?) {
        val encryptor = EncryptingWritableByteChannel(Channels.newChannel(NonClosingOutputStream(output)), cryptor)
        // Cleartext is read in blocks of 64 KiB.
        val buffer = ByteArray(65536)
        // Cancellation is checked before every read. A cancelled run throws without closing the
        // encryptor, so the final chunk is never written.
        while (!isCancelled()) {
            val read = input.read(buffer)
            if (read < 0) {
                // Closing the encryptor here writes the last chunk.
                encryptor.close() // writes the last chunk
                return
            }
            encryptor.write(ByteBuffer.wrap(buffer, 0, read))
            // Progress counts cleartext bytes as they enter the encryptor.
            progress?.add(read.toLong())
        }
        throw TransferCancelledException()
    }

    private fun decrypt(input: InputStream, output: OutputStream, isCancelled: () -> Boolean, progress: ProgressCounter?) {
        // Chunks are authenticated while they are read
        val decryptor = DecryptingReadableByteChannel(Channels.newChannel(input), cryptor, true)
        val buffer = ByteBuffer.allocate(65536)
        while (!isCancelled()) {
            // The buffer is cleared before each read, so each read refills it from position 0 and
            // array() holds exactly `read` fresh bytes.
            buffer.clear()
            val read = decryptor.read(buffer)
            // A negative count means every chunk was decrypted and authenticated.
            if (read < 0) return
            output.write(buffer.array(), 0, read)
            progress?.add(read.toLong())
        }
        throw TransferCancelledException()
    }

    /**
     * Adds the header to the ciphertext size of the content, giving the exact stored length that
     * the storage write is told to expect.
     */
    private fun encryptedSize(cleartextSize: Long) =
        headerSize + cryptor.fileContentCryptor().ciphertextSize(cleartextSize)

    /**
     * A stored size no larger than the header means empty content. A size the content cryptor
     * rejects is reported as -1.
     */
    private fun cleartextSize(encryptedSize: Long): Long =
        if (encryptedSize <= headerSize) 0
        else runCatching { cryptor.fileContentCryptor().cleartextSize(encryptedSize - headerSize) }
            .getOrDefault(-1L)

    /**
     * Keeps a running total across all files of one transfer. bytesBefore holds the finished files
     * and bytesInFile the current one.
     */
    class ProgressCounter(
        private val fileCount: Int,
        private val bytesTotal: Long,
        private val onProgress: (TransferProgress) -> Unit,
    ) {
        private var fileNumber = 0
        private var fileName = ""
        private var bytesBefore = 0L
        private var bytesInFile = 0L
        private var lastReport = 0L

        fun startFile(name: String) {
            // The previous file's bytes are added to the total before the counter resets. Example:
            // after a 100-byte file, startFile("b") gives bytesBefore 100 and bytesInFile 0.
            bytesBefore += bytesInFile
            bytesInFile = 0
            fileName = name
            fileNumber++
            report(force = true)
        }

        // Unforced reports are sent at most once every PROGRESS_INTERVAL_MS.
        fun add(bytes: Long) {
            bytesInFile += bytes
            report(force = false)
        }

        /** Content streams are re-read from scratch, so their byte count starts over. */
        fun restartFile() {
            bytesInFile = 0
        }

        private fun report(force: Boolean) {
            val now = SystemClock.elapsedRealtime()
            // Forced reports skip the throttle but still restart its interval.
            if (!force && now - lastReport < PROGRESS_INTERVAL_MS) return
            lastReport = now
            onProgress.invoke(
                TransferProgress(
                    fileName,
                    fileNumber.coerceIn(1, fileCount.coerceAtLeast(1)),
                    fileCount.coerceAtLeast(1),
                    bytesBefore + bytesInFile,
                    bytesTotal,
                ),
            )
        }
    }
    // endregion

    private fun StoredEntry.toBrowserFile(parentPath: String, dir: CipherDir): BrowserFile? = when {
        // The folder's own id file is never shown.
        name == DIR_ID_FILE -> null
        name.endsWith(FILE_SUFFIX) -> {
            // A name that doesn't decrypt under this folder's id is hidden.
            val cleartext = decryptName(name.removeSuffix(FILE_SUFFIX), dir.dirId)
            if (cleartext == null) null else BrowserFile(
                name = cleartext,
                path = joinRemotePath(parentPath, cleartext),
                isDirectory = isDirectory,
                size = if (isDirectory) 0 else cleartextSize(size),
                lastModified = modified,
            )
        }
        // Only .c9s directories can be shortened entries. Anything else is hidden.
        name.endsWith(SHORT_SUFFIX) && isDirectory -> shortenedEntry(parentPath, dir)
        else -> null
    }

    /** A shortened entry: its full name sits in name.c9s, next to a content file or a dirid. */
    private fun StoredEntry.shortenedEntry(parentPath: String, dir: CipherDir): BrowserFile? {
        try {
            // A listing that fails returns null and counts as no children, which leaves the entry
            // hidden.
            val children = storage.list("${dir.path}/$name") ?: emptyList()
            // name.c9s holds the full encrypted name with its .c9r suffix. Whitespace is trimmed
            // and the suffix is removed before decrypting.
            val cleartext = String(storage.readBytes("${dir.path}/$name/$NAME_FILE"), Charsets.UTF_8).trim()
                .removeSuffix(FILE_SUFFIX).let { decryptName(it, dir.dirId) }
                ?: return null
            // A shortened file takes its size and time from contents.c9r, not from the .c9s
            // folder.
            val content = children.firstOrNull { it.name == CONTENTS_FILE && !it.isDirectory }
            return when {
                content != null -> BrowserFile(
                    name = cleartext,
                    path = joinRemotePath(parentPath, cleartext),
                    isDirectory = false,
                    size = cleartextSize(content.size),
                    lastModified = content.modified,
                )
                // A shortened folder holds its dir.c9r; anything else stays invisible
                children.isNotEmpty() && children.any { it.name == DIR_FILE } -> BrowserFile(
                    name = cleartext,
                    path = joinRemotePath(parentPath, cleartext),
                    isDirectory = true,
                    size = 0,
                    lastModified = modified,
                )
                else -> null
            }
        } catch (e: TransferCancelledException) {
            // Cancellation is not hidden like other read errors.
            throw e
        } catch (e: IOException) {
            // An unreadable shortened entry stays hidden
        }
        return null
    }

    /**
     * NFC composition gives one stored name for every Unicode spelling of the same visible name.
     */
    private fun String.composed(): String = Normalizer.normalize(this, Normalizer.Form.NFC)

    /**
     * The dir id bytes are passed to the name cryptor along with the name, which is why names are
     * folder-specific.
     */
    private fun encryptName(cleartextName: String, dirId: String): String =
        cryptor.fileNameCryptor().encryptFilename(
            BASE64URL,
            cleartextName,
            dirId.toByteArray(Charsets.UTF_8),
        )

    /** Null for names that don't decrypt under this folder's id. */
    private fun decryptName(encryptedName: String, dirId: String): String? = try {
        // This must use the same encoding and dir id bytes as encryptName, or valid names won't
        // decrypt.
        cryptor.fileNameCryptor().decryptFilename(
            BASE64URL,
            encryptedName,
            dirId.toByteArray(Charsets.UTF_8),
        )
    } catch (ignored: AuthenticationFailedException) {
        null
    } catch (ignored: IllegalArgumentException) {
        // Malformed base64 — a name that cannot be a vault file
        null
    }

    private fun shortName(encryptedName: String): String {
        // The SHA-1 of the full encrypted name, .c9r suffix included, is encoded as padded
        // base64url. 20 digest bytes make 28 characters, so every stored short name has 32
        // characters with ".c9s".
        val digest = MessageDigest.getInstance("SHA-1").digest(encryptedName.toByteArray(Charsets.UTF_8))
        return BASE64URL.encode(digest) + SHORT_SUFFIX
    }

    companion object {
        private const val DIR_FILE = "dir.c9r"
        private const val DIR_ID_FILE = "dirid.c9r"
        private const val NAME_FILE = "name.c9s"
        private const val CONTENTS_FILE = "contents.c9r"
        private const val FILE_SUFFIX = ".c9r"
        private const val SHORT_SUFFIX = ".c9s"
        /**
         * This is the length of a UUID string, the only id form created here.
         */
        private const val MAX_DIR_ID_LENGTH = 36

        // Minimum gap between progress reports that aren't forced
        private const val PROGRESS_INTERVAL_MS = 150L

        /**
         * This is the URL-safe alphabet with padding, used for both names and short-name hashes.
         */
        private val BASE64URL = BaseEncoding.base64Url()
        private const val ASCII_MAX = 0x7F

        /** Content folder of a directory id: `d/` plus the hashed id split after two characters. */
        internal fun contentPathOf(cryptor: Cryptor, dirId: String): String =
            cryptor.fileNameCryptor().hashDirectoryId(dirId)
                .let { id -> "d/${id.substring(0, 2)}/${id.substring(2)}" }

        /**
         * With no slash, the whole string is the name. Example: "/a/b" gives "b".
         */
        private fun nameOf(path: String) = path.substringAfterLast('/', path)

        /**
         * Example: "/a/b" gives "/a", and "/a" leaves an empty string, which becomes "/".
         */
        private fun parentOf(path: String): String = path.substringBeforeLast('/', path).ifEmpty { "/" }

        /**
         * Empty segments are dropped, so "a//b/" becomes "/a/b" and "" becomes "/".
         */
        private fun normalize(path: String): String =
            "/" + path.split('/').filter { it.isNotEmpty() }.joinToString("/")
    }
}

package de.dalbevik.needafile.archive

import android.content.Context
import de.dalbevik.needafile.R
import de.dalbevik.needafile.remote.BrowserFile
import de.dalbevik.needafile.remote.RemoteConnections
import de.dalbevik.needafile.remote.getRemoteParentPath
import de.dalbevik.needafile.remote.remoteServerId
import de.dalbevik.needafile.remote.remoteServerPath
import de.dalbevik.needafile.remote.isRemotePath
import de.dalbevik.needafile.remote.joinRemotePath
import java.io.File
import java.security.MessageDigest

/**
 * Keeps recently opened archives open, keyed by their path. Sessions of local
 * files are invalidated by modification time and size of the file. At most
 * [MAX_OPEN] archives stay open (LRU); closing a session deletes its cache copy.
 */
object ArchiveSessions {

    class Session(
        val fileSystem: ArchiveFileSystem,
        val localFile: File,
        val stamp: Pair<Long, Long>,
        val copyFolder: File?,
    )

    private const val MAX_OPEN = 4

    /** LRU order: eviction at max MAX_OPEN open archives. */
    private val sessions = object : LinkedHashMap<String, Session>(MAX_OPEN, 0.75f, true) {}

    /** Passwords entered this run, per archive path, re-used automatically. Memory only. */
    private val passwords = HashMap<String, String>()

    @Synchronized
    fun passwordFor(path: String): String? = passwords[path]

    /** Remember a password for an archive for this run and evict any cached session so the reload uses it. */
    @Synchronized
    fun setPassword(path: String, password: String) {
        passwords[path] = password
        // Closing forces the next get to reopen with the new password instead of returning the old
        // session.
        close(path)
    }

    /**
     * Opens (or reuses) the archive at [path]. Blocking; call only off the main
     * thread. Local files are opened in place; remote archives and archives
     * inside another archive are copied to the cache first. Throws
     * [ArchiveException] for damaged or unsupported archives.
     */
    fun get(
        context: Context,
        path: String,
    ): ArchiveFileSystem {
        synchronized(this) {
            cleanCacheOnce(context)
            sessions[path]?.let { session ->
                // cache copies are reused as they are; a local file is reopened
                // once its modification time or size changed
                if (session.copyFolder != null || session.localFile.stampOf() == session.stamp) return session.fileSystem
                close(path)
            }
        }

        // copy/join outside the lock: this long-running part should not block
        // other callers. Race at worst: two parallel opens, the second one
        // drops its own result.
        val (localFile, copyFolder) = localFileFor(context, path)
        val entryName = path.substringAfterLast('/')
        val kind = ArchiveKind.of(entryName)
            ?: throw ArchiveException(R.string.archive_unsupported, entryName)
        // split zips are joined and compressed tars decompressed to a single plain file first
        val (opening, openingKind) = browsableFile(context, localFile, kind, copyFolder)
        val fileSystem = try {
            ArchiveFileSystem.open(
                file = opening,
                kind = openingKind,
                fileName = entryName,
                password = passwordFor(path),
            )
        } catch (e: Exception) {
            // A failed open leaves no cache copy behind; the local file itself is never touched.
            copyFolder?.deleteRecursively()
            throw e
        }

        synchronized(this) {
            // concurrent insert from a parallel open: drop ours, the existing wins
            sessions[path]?.let {
                // Another caller finished the same path first; our archive is discarded, and our
                // cache folder too unless it is the one the stored session uses.
                fileSystem.close()
                if (copyFolder != it.copyFolder) copyFolder?.deleteRecursively()
                return it.fileSystem
            }
            sessions[path] = Session(fileSystem, localFile, localFile.stampOf(), copyFolder)
            while (sessions.size > MAX_OPEN) {
                // With access order on, the first key is the least recently used one; with at most
                // four sessions, inserting a fifth closes exactly one.
                close(sessions.keys.first()) // LRU front = oldest access
            }
            return fileSystem
        }
    }

    /** Resolve the local file + optional cache folder of the archive. */
    private fun localFileFor(context: Context, path: String): Pair<File, File?> {
        // local files are opened in place; remote archives and archives inside
        // another archive are copied to the cache first
        if (!path.isRemotePath && !isArchivePath(path)) {
            val localFile = File(path)
            if (!localFile.canRead()) throw ArchiveException(R.string.archive_damaged)
            return localFile to null
        }
        // one cache folder per archive path, emptied before each copy
        val folder = File(cacheRoot(context), hash(path)).also {
            // Emptied first so volumes or extracts left from an earlier copy of the same path
            // cannot mix in.
            it.deleteRecursively()
            it.mkdirs()
        }
        return try {
            val entryName = path.substringAfterLast('/')
            val copied = if (path.isRemotePath) {
                copyFromServer(context, path, folder)
            } else {
                get(context, getArchiveLocation(path)).extractFile(getArchiveInnerPath(path), folder)
            }
            (copied ?: File(folder, entryName)) to folder
        } catch (e: Exception) {
            folder.deleteRecursively() // do not let a failed download clutter the cache
            throw e
        }
    }

    /**
     * Resolve to a file that 7-Zip can browse (otherwise [file] itself): a split
     * zip is joined into one zip, a compressed tar is decompressed to its inner
     * tar. Both are written to [copyFolder] or a cache folder derived from the
     * file path, and reused while they are not older than [file].
     */
    private fun browsableFile(
        context: Context,
        file: File,
        kind: ArchiveKind,
        copyFolder: File?,
    ): Pair<File, ArchiveKind> {
        val splitZip = kind == ArchiveKind.ZIP && isSplitZip(file)
        if (!kind.isTarCompressed && !splitZip) return file to kind
        // Without a cache copy, the folder is derived from the local file path so repeated opens
        // land in the same place.
        val folder = copyFolder ?: File(cacheRoot(context), hash(file.absolutePath)).also {
            it.mkdirs()
        }
        val name = if (splitZip) JOINED_PREFIX + file.name else ArchiveKind.baseName(file.name) + ".tar"
        val out = File(folder, name)
        // A cached join or decompression is reused unless the source file is newer than it.
        if (!out.exists() || out.lastModified() < file.lastModified()) {
            out.delete() // drop copies of older states
            if (splitZip) {
                SplitZipJoiner.join(file, out)
            } else {
                ArchiveExtractor(folder).decompressSingle(file, kind, out)
            }
        }
        return out to if (splitZip) ArchiveKind.ZIP else ArchiveKind.TAR
    }

    private fun copyFromServer(context: Context, path: String, folder: File): File {
        val remote = RemoteConnections.get(context, path.remoteServerId)
            ?: throw ArchiveException(R.string.unknown_server)
        val remotePath = path.remoteServerPath
        val parent = getRemoteParentPath(remotePath)
        val siblings = remote.listFiles(parent)
        // for split archives also provide the peers .002 etc. for
        // the volume resolver
        val byName = siblings.filter { !it.isDirectory }.associateBy { it.name.lowercase() }
        val last = remotePath.substringAfterLast('/')
        // Opening a later volume downloads from the first one when that exists on the server;
        // otherwise the named file alone is the start.
        val startName = ArchiveVolumes.firstVolumeName(last)?.takeIf { it.lowercase() in byName } ?: last
        val volumes = ArchiveVolumes.volumeNames(startName) { it.lowercase() in byName }
            .map { name -> byName[name.lowercase()] ?: BrowserFile(name, joinRemotePath(parent, name), false, 0L, 0L) }
        remote.download(volumes, folder, { false }, { })
        return File(folder, volumes.first().name)
    }

    /** Root folder of all archive copies in the app cache. */
    private fun cacheRoot(context: Context) = File(context.cacheDir, CACHE_FOLDER)

    private const val CACHE_FOLDER = "archives"

    /** Whether the cache tree of earlier runs has already been deleted in this process. */
    private var cacheCleaned = false

    /** (mtime, size) of a local archive file. */
    private fun File.stampOf(): Pair<Long, Long> = lastModified() to length()

    private fun cleanCacheOnce(context: Context) {
        if (cacheCleaned) return
        cacheCleaned = true
        // Runs once per process, removing copies left by earlier runs before any new one is made.
        cacheRoot(context).deleteRecursively()
    }

    @Synchronized
    fun close(path: String) {
        val session = sessions.remove(path) ?: return
        // close failures are ignored; the cache copy is removed regardless
        runCatching { session.fileSystem.close() }
        session.copyFolder?.deleteRecursively()
    }

    /** Close all open archives. */
    @Synchronized
    fun closeAll() {
        // The keys are copied because close removes entries from the map while iterating.
        sessions.keys.toList().forEach(::close)
    }

    private const val JOINED_PREFIX = "joined_"

    /**
     * Only the first 12 digest bytes are used, giving a 24-character hex folder name.
     */
    private fun hash(text: String): String = MessageDigest.getInstance("SHA-256")
        .digest(text.toByteArray(Charsets.UTF_8))
        .take(12)
        .joinToString("") { "%02x".format(it) }
}

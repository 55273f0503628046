/*
 * What the file browser, transfers and vaults ask of a browsable file system that is not the
 * phone's own: a server, an opened archive or an unlocked vault. Paths are the inner paths below
 * the remote://, archive:// or vault:// root.
 */
package de.dalbevik.needafile.remote

import de.dalbevik.needafile.transfer.TransferProgress
import java.io.File
import java.io.FileNotFoundException

interface RemoteFileSystem {

    /** Whether a deletion reports each deleted path, so that a delete job counts the tree first. */
    val deletesFileByFile: Boolean get() = false

    fun testConnection()

    fun listFiles(path: String): List<BrowserFile>

    /** Creates [name] in [parentPath] and returns the new folder's path. */
    fun createFolder(parentPath: String, name: String): String

    fun delete(paths: List<String>): Unit = delete(paths) {}

    /** Deletes [paths], folders with their contents, handing each deleted path to [onDeleted]. */
    fun delete(paths: List<String>, onDeleted: (String) -> Unit): Unit = delete(paths)

    fun move(fromPath: String, toPath: String)

    /** Renames [path] within its folder and returns the new path. */
    fun rename(path: String, newName: String): String {
        val target = joinRemotePath(getRemoteParentPath(path), newName)
        move(path, target)
        return target
    }

    /** Whether [fromPath] can be moved to [toPath] on this system without copying. */
    fun canMove(fromPath: String, toPath: String): Boolean = true

    @Throws(FileNotFoundException::class)
    fun upload(
        localFiles: List<File>,
        remoteFolder: String,
        isCancelled: () -> Boolean,
        onProgress: (TransferProgress) -> Unit,
    )

    /** Copies [files] into [localFolder] and returns the local copies of the given entries. */
    @Throws(FileNotFoundException::class)
    fun download(
        files: List<BrowserFile>,
        localFolder: File,
        isCancelled: () -> Boolean,
        onProgress: (TransferProgress) -> Unit,
    ): List<File>

    fun close()
}

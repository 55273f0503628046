/*
 * Deletes a selection of entries, either on local storage or through a remote file system,
 * choosing the route in run from the first entry's path. Every route reports TransferProgress with
 * done and total counts plus the index of the current top-level item. Each checks the cancel
 * callback between steps and throws TransferCancelledException when it returns true. The phone
 * route lists everything first with collect. The file-by-file server route sizes folders first
 * with count. The plain server route counts only the selected entries.
 */
package de.dalbevik.needafile.transfer

import android.content.Context
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.files.getVirtualInnerPath
import de.dalbevik.needafile.files.isWritableVirtualPath
import de.dalbevik.needafile.remote.RemoteFileSystem
import de.dalbevik.needafile.remote.TransferCancelledException
import de.dalbevik.needafile.remote.getRemoteParentPath
import unnamed.failTransfer
import java.io.File
import java.nio.file.Files

class DeleteJob(
    private val context: Context,
    private val items: List<FileEntry>,
) : TransferJob {

    /**
     * entries includes each folder itself, while bytes sums only file sizes.
     */
    class Count(val entries: Int, val bytes: Long)

    /**
     * Deletes on the phone, folders after their contents. When an entry cannot be removed, the
     * first such entry is reported as a failure; otherwise the result lists the selected entries
     * that are gone.
     */
    private fun deleteOnPhone(
        cancel: () -> Boolean,
        onProgress: (TransferProgress) -> Unit,
    ): TransferJob.Result? {
        val top = items.map { File(it.path) }
        // First enumerate everything, so the total is known right away; then delete file by file,
        // folders after their contents.
        val entries = top.map { collect(it, cancel) }
        /**
         * total counts every file and folder, including each selected root, because collect adds
         * the root as well.
         */
        val total = entries.sumOf { it.size }
        var done = 0
        var completedBytes = 0L
        val undeleted = mutableListOf<File>()
        var failedAt: String? = null

        top.forEachIndexed { i, file ->
            val parentName = file.parent ?: ""
            entries[i].forEach { f ->
                if (cancel()) throw TransferCancelledException()
                val size = if (f.isFile) f.length() else 0L
                // An entry that is already gone counts as removed, so its size still adds to
                // completedBytes.
                val removed = f.delete() || !f.exists()
                if (removed) completedBytes += size
                else if (failedAt == null) failedAt = f.name
                done++
                onProgress(
                    TransferProgress(f.path.removePrefix(parentName).trimStart('/'), done, total, completedBytes, 0L, i)
                )
            }
            // Gathers the selected roots that no longer exist; this list becomes the result's
            // list.
            if (!file.exists()) undeleted += file
            // The last argument moves to i + 1, marking this top-level item as finished.
            onProgress(TransferProgress(file.name, done, total, completedBytes, 0L, i + 1))
        }
        /**
         * With no failure, the result carries the item count, the removed roots and the bytes
         * freed; otherwise failTransfer gets the first leftover name and null is returned.
         */
        val failedName = failedAt ?: return TransferJob.Result(items.size, undeleted, completedBytes)
        failTransfer(R.string.delete_left, failedName)
        return null
    }

    private fun deleteOnServer(
        fs: RemoteFileSystem,
        cancel: () -> Boolean,
        onProgress: (TransferProgress) -> Unit,
    ): TransferJob.Result {
        val counts = items.map {
            // A selected file counts as one entry of its own size, while a folder is counted
            // recursively on the server.
            if (it.isDirectory) count(fs, getVirtualInnerPath(it.path), cancel) else Count(1, it.size)
        }
        var total = 0
        for (count in counts) total += count.entries
        var done = 0
        items.forEachIndexed { i, item ->
            if (cancel()) throw TransferCancelledException()
            // The server reports each deleted path; progress is counted against the whole selection.
            val source = getVirtualInnerPath(item.path)
            val parent = getRemoteParentPath(source)
            // The callback runs once for each path the server reports as deleted.
            fs.delete(listOf(source)) { path ->
                // The count stays capped at the counted total, even if the delete touches more.
                done = minOf(done + 1, total)
                onProgress(TransferProgress(path.removePrefix(parent).trimStart('/'), done, total, 0L, 0L, i))
                if (cancel()) throw TransferCancelledException()
            }
            onProgress(TransferProgress(item.name, done, total, 0L, 0L, i + 1))
        }
        // The bytes are the sizes counted beforehand, not sizes measured during deletion.
        return TransferJob.Result(items.size, emptyList(), counts.sumOf { it.bytes })
    }

    private fun deleteEntries(
        fs: RemoteFileSystem,
        cancel: () -> Boolean,
        onProgress: (TransferProgress) -> Unit,
    ): TransferJob.Result {
        items.forEachIndexed { i, item ->
            if (cancel()) throw TransferCancelledException()
            // Progress here counts selected items only, before and after each delete.
            onProgress(TransferProgress(item.name, i, items.size, 0L, 0L, i))
            fs.delete(listOf(getVirtualInnerPath(item.path)))
            onProgress(TransferProgress(item.name, i + 1, items.size, 0L, 0L, i + 1))
        }
        return TransferJob.Result(items.size, emptyList())
    }

    override fun run(cancel: () -> Boolean, onProgress: (TransferProgress) -> Unit): TransferJob.Result? {
        // items.first() throws on an empty selection, and only the first entry decides the route
        // for the whole selection.
        val first = items.first().path
        if (!isWritableVirtualPath(first)) return deleteOnPhone(cancel, onProgress)
        val fs = TransferManager.getRemoteFileSystem(context, first)
        if (fs.deletesFileByFile) return deleteOnServer(fs, cancel, onProgress)
        return deleteEntries(fs, cancel, onProgress)
    }

    /**
     * Lists in post-order, so deleting in list order empties a folder before removing it, e.g.
     * root A holding file b gives [A/b, A].
     */
    private fun collect(root: File, cancel: () -> Boolean): List<File> {
        val all = mutableListOf<File>()
        fun walk(f: File) {
            if (cancel()) throw TransferCancelledException()
            // A symbolic link is removed as the link it is rather than what it points to,
            // and a link to a folder is never descended into.
            if (f.isDirectory && !Files.isSymbolicLink(f.toPath())) f.listFiles()?.forEach(::walk)
            all += f
        }
        walk(root)
        return all
    }

    private fun count(fs: RemoteFileSystem, path: String, cancel: () -> Boolean): Count {
        // Starts at 1 for the folder itself, e.g. a folder holding files of 10 and 20 bytes gives
        // Count(3, 30).
        var entries = 1
        var bytes = 0L
        fs.listFiles(path).forEach { file ->
            if (cancel()) throw TransferCancelledException()
            if (file.isDirectory) {
                val sub = count(fs, file.path, cancel)
                entries += sub.entries
                bytes += sub.bytes
            } else {
                entries += 1
                bytes += file.size
            }
        }
        return Count(entries, bytes)
    }
}

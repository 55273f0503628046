/*
 * Moves entries into a target folder on one remote system, matching each by name against a listing
 * of that folder. A free name gets a plain move, and a file replaces the existing file. A folder
 * is merged child by child, and its source is deleted only once it is empty.
 */
package de.dalbevik.needafile.transfer

import de.dalbevik.needafile.R
import de.dalbevik.needafile.remote.BrowserFile
import de.dalbevik.needafile.remote.RemoteFileSystem
import de.dalbevik.needafile.remote.TransferCancelledException
import de.dalbevik.needafile.remote.joinRemotePath
import unnamed.Messages

/**
 * Moves entries between two folders of one connection, merging into folders that already exist
 * at the destination.
 */
object ServerMove {

    fun run(
        system: RemoteFileSystem,
        items: List<BrowserFile>,
        targetDir: String,
        isCancelled: () -> Boolean,
        onProgress: (TransferProgress) -> Unit,
    ) {
        // Listed once for all items; associateBy keeps the last entry if names repeat.
        val existing = system.listFiles(targetDir).associateBy { it.name }
        items.forEachIndexed { index, item ->
            if (isCancelled()) throw TransferCancelledException()
            onProgress(
                TransferProgress(
                    fileName = item.name,
                    fileIndex = index + 1,
                    fileCount = items.size,
                    bytesDone = index.toLong(),
                    bytesTotal = items.size.toLong(),
                ),
            )
            move(system, item, joinRemotePath(targetDir, item.name), existing[item.name], isCancelled)
        }
    }

    private fun move(
        system: RemoteFileSystem,
        item: BrowserFile,
        target: String,
        targetExisting: BrowserFile?,
        isCancelled: () -> Boolean,
    ) {
        if (targetExisting == null) {
            system.move(item.path, target)
            return
        }
        // A file and a folder with the same name are left alone and only reported.
        if (targetExisting.isDirectory != item.isDirectory) {
            Messages.show(R.string.transfer_kind_conflict, item.name)
            return
        }
        // An entry that is already at its destination needs no move.
        if (item.path == target) return
        if (!item.isDirectory) {
            // The existing file is deleted first so that the move lands on a free name.
            system.delete(listOf(target))
            system.move(item.path, target)
            return
        }
        // Lists the existing destination folder so each child recurses with its own match.
        val inside = system.listFiles(target).associateBy { it.name }
        system.listFiles(item.path).forEach { child ->
            if (isCancelled()) throw TransferCancelledException()
            move(system, child, joinRemotePath(target, child.name), inside[child.name], isCancelled)
        }
        // Anything that failed to move is still in the source folder, and removing it then would
        // destroy an unmoved file.
        if (system.listFiles(item.path).isEmpty()) {
            system.delete(listOf(item.path))
        } else {
            Messages.show(R.string.transfer_move_source_left, item.name)
        }
    }
}

/*
 * Checks a copy or move request between local folders, then sizes it and looks for name clashes on
 * a background thread before handing it to TransferManager. copyMove rejects bad targets at once.
 * prepareCopyMove collects the clashes and the bytes that really travel, and back on the UI thread
 * it reports too little space, starts directly, or asks through requestDialog whether to
 * overwrite. start is the single place that calls TransferManager and runs the caller's callback.
 */
package de.dalbevik.needafile.files

import android.widget.Toast
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.formatSize
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.core.volumeRoot
import de.dalbevik.needafile.core.getAvailableStorageB
import de.dalbevik.needafile.core.inBackground
import de.dalbevik.needafile.transfer.TransferManager
import java.io.File

/** Copy/Move between local paths via [TransferManager]; conflicts (existing names) are resolved
 *  beforehand with one dialog. */
class LocalCopy(
    private val activity: BaseActivity,
    private val requestDialog: (FileDialog.TransferConflict) -> Unit
) {
    fun copyMove(
        files: List<FileEntry>, targetPath: String, isCopyOperation: Boolean,
        ignoreConflicts: Boolean = false, callback: () -> Unit
    ) {
        // All entries are taken to share the parent of the first one; an empty list makes first()
        // throw, so callers must pass at least one entry.
        val sourcePath = files.first().parentPath
        if (targetPath == sourcePath) {
            activity.toast(R.string.source_and_destination_same)
            return
        }
        // Refuses to put a folder into itself or its own subtree: with a source folder /a/b, the
        // targets /a/b and /a/b/c are rejected, while /a/bc passes because of the added slash.
        if (files.any { targetPath == it.path || targetPath.startsWith("${it.path}/") }) {
            activity.toast(R.string.source_and_destination_same)
            return
        }
        // Only an existing directory is accepted as target, so a missing path or a plain file ends
        // here before any background work starts.
        if (!File(targetPath).isDirectory) {
            activity.toast(R.string.invalid_destination)
            return
        }
        // Sizing a folder tree and asking for free space can take long, so the rest runs off the
        // UI thread.
        inBackground {
            prepareCopyMove(files, isCopyOperation, sourcePath, targetPath, ignoreConflicts, callback)
        }
    }

    private fun prepareCopyMove(
        files: List<FileEntry>, isCopyOperation: Boolean, sourcePath: String, targetPath: String,
        ignoreConflicts: Boolean, callback: () -> Unit
    ) {
        val conflicts = mutableListOf<FileEntry>()
        var totalSize = 0L
        files.forEach {
            // A clash is only a name already present in the target, file or folder alike; contents
            // are not compared.
            if (File(targetPath, it.name).exists()) conflicts.add(it)
        }

        // Same volume = rename, no data is moved: does not count toward the free-space check
        val metDrives = isCopyOperation || volumeRoot(sourcePath, activity) != volumeRoot(targetPath, activity)
        files.forEach {
            // For a move within one volume totalSize stays 0, so the space check below cannot fail
            // for it.
            if (metDrives) totalSize += totalSize(File(it.path))
        }

        val availableSpace = getAvailableStorageB(targetPath)
        activity.runOnUiThread {
            // A result of -1 from getAvailableStorageB skips the check, and a size exactly equal
            // to the free space already counts as too little.
            if (availableSpace != -1L && totalSize >= availableSpace) {
                activity.toast(activity.getString(
                    R.string.no_space, formatSize(totalSize), formatSize(availableSpace)
                ), Toast.LENGTH_LONG)
            } else if (conflicts.isEmpty()) {
                start(files, targetPath, isCopyOperation, ignoreConflicts, callback)
            } else {
                // Declining to overwrite drops the clashing entries and transfers the rest;
                // accepting keeps the full list.
                requestDialog(FileDialog.TransferConflict(conflicts.map { it.name }) { overwriteExisting ->
                    val filesToCopy = if (overwriteExisting) files else files - conflicts.toSet()
                    start(filesToCopy, targetPath, isCopyOperation, ignoreConflicts, callback)
                })
            }
        }
    }

    /** Starts the transfer; the callback runs only on success. */
    private fun start(
        files: List<FileEntry>, targetPath: String, isCopyOperation: Boolean,
        ignoreConflicts: Boolean, callback: () -> Unit
    ) {
        // If every entry was a declined clash, nothing is left: no transfer starts and callback is
        // not run.
        if (files.isEmpty()) return
        activity.withNotificationPermission { granted ->
            // без разрешения нотификация не покажется, но трансфер делают — это важнее
            if (TransferManager.start(activity.applicationContext, files, targetPath, !isCopyOperation, ignoreConflicts)) {
                callback()
            } else {
                // уже идёт другой трансфер — тост вместо молчаливо проглоченного действия
                activity.toast(R.string.transfer_already_running)
            }
        }
    }

    /** Only the plain files under it are counted. */
    private fun totalSize(file: File): Long = if (file.isDirectory) {
        // Folders themselves add nothing, so a tree holding files of 10 and 20 bytes counts as 30.
        file.walkTopDown().filter { it.isFile }.map { it.length() }.sum()
    } else file.length()
}

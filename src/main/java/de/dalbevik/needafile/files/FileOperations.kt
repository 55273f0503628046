/*
 * Decides which actions fit a set of list entries and carries them out. For each entry path it
 * picks one route: plain java.io file calls, the root shell, the transfer service, a remote file
 * system or the vault. Dialogs are never shown here. Each step that needs the user hands a
 * FileDialog to requestDialog, and the dialog's callback continues the work, so copy-to,
 * extract-to, name conflicts and archive passwords run as chains of callbacks. Slow work goes
 * through inBackground and returns to the UI thread before it touches the activity or the model.
 * The shared TransferClipboard and config.lastCopyPath carry state from one call to the next.
 */
package de.dalbevik.needafile.files

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Handler
import android.os.Looper
import de.dalbevik.needafile.R
import de.dalbevik.needafile.archive.ArchiveSessions
import de.dalbevik.needafile.archive.CompressJob
import de.dalbevik.needafile.archive.ExtractJob
import de.dalbevik.needafile.archive.archiveLocation
import de.dalbevik.needafile.archive.isArchiveFile
import de.dalbevik.needafile.archive.isArchivePath
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.BusyWork
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.copyTargetStart
import de.dalbevik.needafile.core.copyToClipboard
import de.dalbevik.needafile.core.deleteFiles
import de.dalbevik.needafile.core.filenameFromPath
import de.dalbevik.needafile.core.inBackground
import de.dalbevik.needafile.core.internalStorage
import de.dalbevik.needafile.core.isAValidFilename
import de.dalbevik.needafile.core.needsRoot
import de.dalbevik.needafile.core.openFile
import de.dalbevik.needafile.core.parentPath
import de.dalbevik.needafile.core.renameFile
import de.dalbevik.needafile.core.setAs
import de.dalbevik.needafile.core.sharePaths
import de.dalbevik.needafile.core.showError
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.core.toggleItemVisibility
import de.dalbevik.needafile.errors.describeError
import de.dalbevik.needafile.files.FileAction.*
import de.dalbevik.needafile.home.HomeActivity
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.TransferCancelledException
import de.dalbevik.needafile.remote.isRemotePath
import de.dalbevik.needafile.remote.remoteServerId
import de.dalbevik.needafile.root.RootShell
import de.dalbevik.needafile.settings.config
import de.dalbevik.needafile.system.LauncherIcon
import de.dalbevik.needafile.transfer.DeleteJob
import de.dalbevik.needafile.transfer.TransferClipboard
import de.dalbevik.needafile.transfer.TransferJob
import de.dalbevik.needafile.transfer.TransferKind
import de.dalbevik.needafile.transfer.TransferManager
import de.dalbevik.needafile.transfer.TransferProgress
import de.dalbevik.needafile.vault.VaultSessions
import de.dalbevik.needafile.vault.VaultShares
import de.dalbevik.needafile.vault.isVaultPath
import de.dalbevik.needafile.viewer.Viewers
import java.io.File
import java.io.IOException

/**
 * Everything a list can do to entries – create, rename, copy, move, delete –
 * working out by itself whether the local file operations, root or a download
 * and transfer are the right path.
 */
class FileOperations(
    private val activity: BaseActivity,
    private val model: FileBrowserModel,
    private val requestDialog: (FileDialog) -> Unit
) {
    /**
     * Settings read at call time for skipDeleteConfirmation, showHidden, isRootAvailable and
     * lastCopyPath; copyMoveTo and extractTo also write lastCopyPath back through it.
     */
    private val config = activity.config
    /**
     * Handles local-to-local copy and move when no root is needed, and gets the same requestDialog
     * callback as this class.
     */
    private val localCopy = LocalCopy(activity, requestDialog)

    /**
     * Used only to post the delayed fetching dialog in downloadRemoteFile.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The actions that fit the entries at hand. */
    fun availableActions(entries: List<FileEntry>): List<FileAction> {
        // firstFile is true only when there is exactly one entry and it is not a directory, so
        // open, share and set-as are never offered for several entries or for a folder.
        val single = entries.size == 1
        val firstFile = single && !entries.first().isDirectory
        // The whole list is judged by the first entry's path. Archive contents offer no cut,
        // rename, delete or compress. This test comes first, so an archive path never reaches the
        // writable-virtual branch below.
        if (entries.first().path.isArchivePath) {
            return listOfNotNull(
                COPY,
                SHARE.takeIf { firstFile },
                EXTRACT_TO,
                OPEN_WITH.takeIf { firstFile },
                SELECT.takeIf { !model.isSelecting },
                COPY_PATH.takeIf { single })
        }
        // Writable virtual paths get the transfer actions. They get none of the local-only ones
        // such as hide, compress, set-as, shortcut or properties.
        val isRemote = entries.first().path.isWritableVirtualPath
        if (isRemote) return listOfNotNull(
            COPY, CUT, RENAME.takeIf { single }, SHARE.takeIf { firstFile },
            DELETE, OPEN_WITH.takeIf { firstFile }, SELECT.takeIf { !model.isSelecting },
            MOVE_TO, COPY_TO)
        // A name starting with a dot counts as hidden. A mixed selection such as [".a", "b"] sets
        // both flags, so both HIDE and UNHIDE are offered.
        val hasHidden = entries.isNotEmpty() && entries.any { it.name.startsWith(".") }
        val hasShown = entries.isNotEmpty() && entries.any { !it.name.startsWith(".") }
        val hasArchive = entries.isNotEmpty() && entries.any { it.path.isArchiveFile }
        // listOfNotNull drops every action whose takeIf gave null and keeps the order written here
        // for the rest.
        return listOfNotNull(
            COPY, CUT, RENAME, SHARE, DELETE,
            OPEN_WITH.takeIf { firstFile },
            OPEN_AS.takeIf { firstFile },
            SELECT.takeIf { !model.isSelecting },
            MOVE_TO, COPY_TO,
            COMPRESS,
            DECOMPRESS.takeIf { hasArchive },
            ARCHIVE_INFO.takeIf { firstFile && entries.first().path.isArchiveFile },
            HIDE.takeIf { hasShown },
            UNHIDE.takeIf { hasHidden },
            SET_AS.takeIf { firstFile },
            CREATE_SHORTCUT.takeIf { single },
            COPY_PATH.takeIf { single },
            PROPERTIES)
    }

    /** Runs [action] on the given [entries]. */
    fun perform(action: FileAction, entries: List<FileEntry>) {
        // An empty list does nothing, which also keeps first() below from throwing.
        if (entries.isEmpty()) return

        val first = entries.first()
        // In SHARE and OPEN_WITH the vault test comes before this flag. A vault entry is therefore
        // shared or opened through a vault URI rather than fetched as a file.
        val remote = first.path.isVirtualPath
        when (action) {
            COPY -> copyToClipboard(entries)
            CUT -> cutToClipboard(entries)
            COPY_TO -> copyMoveTo(entries, true)
            MOVE_TO -> copyMoveTo(entries, false)
            RENAME -> rename(entries)
            DELETE -> {
                // With skipDeleteConfirmation set, deletion starts at once; otherwise a Delete
                // dialog is requested instead.
                if (config.skipDeleteConfirmation) delete(entries)
                else requestDialog(FileDialog.Delete(entries))
            }
            SHARE -> when {
                first.path.isVaultPath ->
                    activity.sharePaths(listOf(vaultUri(first)))
                // Only the first remote entry is fetched and shared. A local share takes every
                // entry and expands folders into their files.
                remote -> downloadRemoteFile(first) {
                    activity.sharePaths(listOf(it.absolutePath))
                }
                else -> share(entries)
            }
            HIDE -> toggleVisibility(entries, true)
            UNHIDE -> toggleVisibility(entries, false)
            PROPERTIES -> showProperties(entries)
            CREATE_SHORTCUT -> createShortcut(first.path)
            COPY_PATH -> copyPath(first.path)
            SET_AS -> activity.setAs(first.path)
            OPEN_WITH -> when {
                first.path.isVaultPath -> activity.openFile(vaultUri(first), true)
                remote -> downloadRemoteFile(first) { activity.openFile(it.absolutePath, true) }
                else -> activity.openFile(first.path, true)
            }
            OPEN_AS -> requestDialog(FileDialog.OpenAs(first.path))
            COMPRESS -> compress(entries)
            DECOMPRESS -> decompress(entries)
            EXTRACT_TO -> extractTo(entries)
            ARCHIVE_INFO -> showProperties(listOf(first))
            // Puts the given entries into the model's selection.
            SELECT -> model.select(entries.filterIsInstance<FileEntry>())
            SELECT_ALL -> model.selectAll()
        }
    }

    /** Opens [entry] with [onPath]; remote entries are downloaded first. */
    fun openFile(entry: FileEntry, onPath: (String) -> Unit) {
        // A vault file whose name Viewers.kindOf does not recognise goes to the system as a vault
        // URI. Any other entry continues to the checks below.
        if (entry.path.isVaultPath && Viewers.kindOf(entry.name) == null) {
            activity.openFile(vaultUri(entry), false)
            return
        }
        // Virtual entries are fetched first, so onPath always receives a path to a local file.
        if (entry.path.isVirtualPath) {
            downloadRemoteFile(entry) { onPath(it.absolutePath) }
            return
        }
        onPath(entry.path)
    }

    /**
     * Builds a URI for the entry through VaultShares and turns it into a String, because openFile
     * and sharePaths take strings here.
     */
    private fun vaultUri(entry: FileEntry) =
        VaultShares.INSTANCE.uriFor(activity, entry.path, TransferManager.toBrowserFile(entry)).toString()

    /**
     * Fetches a remote, archived or vault entry into a local file and hands it
     * to [onFile]; the progress dialog only shows when this takes a while.
     */
    private fun downloadRemoteFile(entry: FileEntry, onFile: (File) -> Unit) {
        // Encrypted archive entries get their password checked before the fetch starts. For any
        // other entry the block runs at once.
        withArchivePassword(listOf(entry)) {
            val message = when {
                entry.path.isArchivePath -> R.string.decompressing
                entry.path.isVaultPath -> R.string.vault_decrypting
                else -> R.string.downloading_file
            }
            // The dialog is posted FETCH_DIALOG_DELAY_MS (300 ms) later and shows only if the
            // fetch is still running. A fetch done in 120 ms calls finish first, so no dialog
            // flashes up.
            val progress = FetchProgress(entry.name, message)
            mainHandler.postDelayed({
                if (!progress.isFinished) requestDialog(FileDialog.Fetching(progress))
            }, FETCH_DIALOG_DELAY_MS)
            inBackground {
                // The worker polls the shared FetchProgress, so a cancel in the dialog reaches the
                // download. Progress updates go to the UI thread before they touch FetchProgress.
                val isCancelled = { progress.isCancelled }
                val onProgress = { update: TransferProgress ->
                    activity.runOnUiThread { progress.update(update) }
                }
                try {
                    val file = if (entry.path.isVaultPath) {
                        VaultSessions.decryptForViewing(
                            activity, entry.path, TransferManager.toBrowserFile(entry), isCancelled, onProgress)
                    } else {
                        // Remote files land in remote_files under the external cache dir, or under
                        // the internal cache dir when the external one is null. mkdirs makes sure
                        // the folder exists before download writes into it. download gets a
                        // one-item list, so first() is that entry's file.
                        val folder = File(activity.externalCacheDir ?: activity.cacheDir, REMOTE_FILES_CACHE_FOLDER)
                        folder.mkdirs()
                        TransferManager.getRemoteFileSystem(activity, entry.path)
                            .download(listOf(TransferManager.toBrowserFile(entry)), folder, isCancelled, onProgress)
                            .first()
                    }
                    // finish runs before onFile so the delayed dialog check sees the fetch as
                    // done. A fetch cancelled meanwhile drops its result.
                    activity.runOnUiThread {
                        progress.finish()
                        if (!progress.isCancelled) onFile(file)
                    }
                } catch (error: Exception) {
                    activity.runOnUiThread {
                        progress.finish()
                        // A cancel stays silent, whether it comes as TransferCancelledException or
                        // as the cancelled flag. Every other error is shown.
                        if (error !is TransferCancelledException && !progress.isCancelled) {
                            activity.showError(activity.describeError(error))
                        }
                    }
                }
            }
        }
    }

    private fun rename(entries: List<FileEntry>) {
        // singleOrNull gives null for several entries; perform never passes an empty list, so null
        // here means several.
        val entry = entries.singleOrNull()
        if (entry == null) {
            // Several entries: one dialog for all of them.
            requestDialog(FileDialog.RenameMany(entries))
            return
        }
        // Inline renaming on the card happens only when a card is open and this entry is selected.
        // The card is collapsed before the model switches to renaming.
        if (model.hasOpenCard && model.selection.containsKey(entry.path)) {
            // Renaming happens on the card itself – no dialog in between.
            model.cardExpanded = false
            model.renaming = entry.path
        } else {
            requestDialog(FileDialog.Rename(entry))
        }
    }

    private fun copyToClipboard(entries: List<FileEntry>) {
        // Only records the entries for a later paste; nothing is transferred yet.
        TransferClipboard.copy(entries)
        activity.toast(
            activity.resources.getQuantityString(
                R.plurals.copied_to_clipboard, entries.size, entries.size))
        model.clearSelection()
    }

    private fun cutToClipboard(entries: List<FileEntry>) {
        // Marks the clipboard as cut, so the next paste moves instead of copies.
        TransferClipboard.cut(entries)
        activity.toast(
            activity.resources.getQuantityString(
                R.plurals.cut_to_clipboard, entries.size, entries.size))
        model.clearSelection()
    }

    private fun copyPath(path: String) {
        // Virtual paths are copied in the form model.displayPath gives, not as the internal path.
        activity.copyToClipboard(if (path.isVirtualPath) model.displayPath(path) else path)
        model.clearSelection()
    }

    /** Sends the entries of the clipboard to the current folder; a cut entry is moved. */
    fun paste() {
        // An empty clipboard makes paste a no-op.
        val entries = TransferClipboard.items
        if (entries.isEmpty()) return

        // A cut clipboard means move.
        val cut = TransferClipboard.isCut
        val target = model.currentPath
        // Archives are read-only, so nothing can be pasted into an archive path.
        if (target.isArchivePath) {
            activity.toast(R.string.archive_read_only)
            return
        }
        // A folder cannot be pasted into itself.
        val pastesIntoItself = entries.any { entry ->
            target == entry.path || target.startsWith(entry.path + "/")
        }
        if (pastesIntoItself) {
            activity.toast(R.string.source_and_destination_same)
            return
        }
        // If every entry already sits in the target, there is nothing to do and the same-place
        // toast follows. One entry from elsewhere is enough to go on, and then all entries are
        // passed along.
        if (entries.any { it.parentPath != target }) {
            // Local only when the first source and the target are both non-virtual.
            if (!entries.first().path.isVirtualPath && !target.isVirtualPath) {
                // Both local → file operations.
                pasteLocally(entries, target, cut)
                return
            }
            // The target is the current folder, so its existing names come from the model's listed
            // items. This call passes move = cut and clearClipboard = true.
            val existingNames = model.items.mapTo(HashSet()) { it.name }
            transferWithConflicts(entries, target, existingNames, cut, true)
            return
        }
        activity.toast(R.string.source_and_destination_same)
    }

    /**
     * Pastes between local folders; paths that need root go through the root
     * shell.
     */
    private fun pasteLocally(entries: List<FileEntry>, target: String, cut: Boolean) {
        // Root is used when either the target or the first source needs it.
        val needsRoot = activity.needsRoot(target) || activity.needsRoot(entries.first().path)
        if (!needsRoot)
        {
            // The copy flag is the inverse of cut.
            localCopy.copyMove(
                entries,
                target,
                cut.not(),
                true)
            {
            }
        }
        else {
            // On the root route the clipboard is cleared before the shell starts.
            TransferClipboard.clear()
            copyMoveRootItems(ArrayList(entries), target, copy = cut.not())
        }
    }

    private fun copyMoveTo(entries: List<FileEntry>, copy: Boolean) {
        val items = ArrayList(entries)
        val first = items.first()
        val parentPath = first.parentPath
        // allowRemote is false only when the first entry is local and needs root, so the picker
        // offers no remote folders for it.
        val allowRemote = !(!first.path.isVirtualPath && activity.needsRoot(first.path))
        // The picker starts in the last copy target, or else in the entries' own folder.
        val start = lastCopyTarget(allowRemote) ?: parentPath
        val title = if (copy) R.string.copy_to else R.string.move_to
        val button = if (copy) R.string.copy_here else R.string.move_here
        requestDialog(FileDialog.PickFolder(
            FolderPick(title, button, start, allowRemote)
            { folder ->
                config.lastCopyPath = folder
                // The chosen folder is stored as lastCopyPath before copyMoveInto runs its checks.
                copyMoveInto(items, folder, copy)
            }))
    }

    /** The folder a folder picker starts in, or null if there is none. */
    private fun lastCopyTarget(allowRemote: Boolean = true): String? {
        val lastCopyPath = config.lastCopyPath
        // A remote last path is reused only when remote targets are allowed and its server is
        // still stored. Otherwise the result is null, without trying the local start below.
        if (lastCopyPath.isRemotePath) {
            return if (allowRemote &&
                RemoteServersStore.getServer(activity, lastCopyPath.remoteServerId) != null
            ) lastCopyPath else null
        }
        // An empty copyTargetStart result counts as no start folder.
        val start = activity.copyTargetStart(config.showHidden, "")
        return if (start.isEmpty()) null else start
    }

    /**
     * Moves or copies the given entries into [target] (remote or local); paths
     * that need root go through [copyMoveRootItems].
     */
    fun copyMoveInto(entries: List<FileEntry>, target: String, copy: Boolean) {
        // The checks run in order: archive read-only, pasting into itself, and everything already
        // in the target. Then the route is picked: any virtual end goes to a server transfer, both
        // ends local without root go to localCopy, and the rest go to the root shell.
        if (entries.isEmpty()) return

        val items = ArrayList(entries)
        val first = items.first()
        val virtualTarget = target.isVirtualPath
        val remoteSource = first.path.isVirtualPath
        // Only a local source can need root.
        val rootNeeded = !remoteSource && activity.needsRoot(first.path)
        // Copying out of an archive is allowed; moving out of one is refused.
        if (target.isArchivePath || (!copy && first.path.isArchivePath)) {
            activity.toast(R.string.archive_read_only)
        }
        else if (items.any { target == it.path || target.startsWith(it.path + "/") }) {
            activity.toast(R.string.source_and_destination_same)
        }
        else if (items.none { it.parentPath != target }) {
            activity.toast(R.string.source_and_destination_same)
        }
        else if (virtualTarget || remoteSource) {
            copyMoveWithServer(items, target, copy)
        }
        else if (!activity.needsRoot(target) && !rootNeeded) {
            localCopy.copyMove(items, target, copy) { model.clearSelection() }
        }
        else copyMoveRootItems(items, target, copy = copy)
    }

    /** Moves or copies entries from or to a remote folder through a transfer. */
    private fun copyMoveWithServer(entries: List<FileEntry>, target: String, copy: Boolean) {
        // Name conflicts in the target are resolved later, in transferInto.
        if (entries.any { target == it.path || target.startsWith(it.path + "/") }) {
            activity.toast(R.string.source_and_destination_same)
            return
        }
        if (entries.any { it.parentPath != target }) {
            // The copy flag becomes transferInto's move flag by negation.
            transferInto(entries, target, !copy) { model.clearSelection() }
            return
        }
        activity.toast(R.string.source_and_destination_same)
    }

    /** Moves or copies entries through the root shell. */
    private fun copyMoveRootItems(entries: List<FileEntry>, target: String, copy: Boolean) {
        // RootShell.copyOrMove takes the paths and a move flag and returns how many items it
        // handled.
        activity.toast(R.string.copying)
        inBackground {
            val done = RootShell.INSTANCE.copyOrMove(entries.map { it.path }, target, copy.not())
            activity.runOnUiThread {
                activity.toast(
                    when (done) {
                        // All items done means success, none means failure, and anything between
                        // means partial; with 2 of 3 the partial message shows. The list refreshes
                        // in every case.
                        entries.size -> R.string.copying_success
                        0 -> R.string.copy_failed
                        else -> R.string.copying_success_partial
                    })
                onChanged()
            }
        }
    }

    /**
     * Lists the names already in [targetDirectory] in the background, then
     * starts the transfer with a check for conflicting names.
     */
    private fun transferInto(
        entries: List<FileEntry>,
        targetDirectory: String,
        move: Boolean,
        done: () -> Unit = {}
    ) {
        inBackground {
            try {
                // Existing names come from the remote file system for virtual targets and from
                // File.list for local ones. A null list, for a missing or unreadable folder,
                // becomes empty, so no conflicts are reported.
                val targetNames: Set<String> = if (targetDirectory.isVirtualPath) {
                    val fileSystem = TransferManager.getRemoteFileSystem(activity, targetDirectory)
                    fileSystem.listFiles(targetDirectory.getVirtualInnerPath())
                        .mapTo(HashSet()) { it.name }
                }
                else File(targetDirectory)
                    .list()
                    ?.toHashSet()
                    ?: emptySet()
                activity.runOnUiThread {
                    // done is passed by name because clearClipboard keeps its default of false
                    // here.
                    transferWithConflicts(entries, targetDirectory, targetNames, move, done = done)
                }
            }
            catch (error: Exception) {
                activity.runOnUiThread { activity.showError(activity.describeError(error)) }
            }
        }
    }

    /**
     * Asks what to do with entries whose names already exist in [targetNames],
     * then starts the transfer.
     */
    private fun transferWithConflicts(
        entries: List<FileEntry>,
        targetDirectory: String,
        targetNames: Set<String>,
        move: Boolean = false,
        clearClipboard: Boolean = false,
        done: () -> Unit = {}
    ) {
        // For archive sources the password is settled first, so a wrong one stops the flow before
        // any conflict dialog.
        withArchivePassword(entries) {
            // A conflict means only that the name already exists in the target.
            val conflicts = entries.filter { it.name in targetNames }
            if (conflicts.isEmpty()) {
                transfer(entries, targetDirectory, move, clearClipboard, done)
            }
            else requestDialog(FileDialog.TransferConflict(conflicts.map { it.name }) {
                // When the dialog answers true, all entries go ahead. When it answers false, the
                // conflicting ones are skipped: with a, b, c and b existing, only a and c are
                // transferred.
                val inTransfer = if (it) entries else entries - conflicts.toSet()
                transfer(inTransfer, targetDirectory, move, clearClipboard, done)
            })
        }
    }

    private fun transfer(
        entries: List<FileEntry>,
        targetDirectory: String,
        move: Boolean,
        clearClipboard: Boolean,
        done: () -> Unit
    ) {
        // If every entry was skipped, nothing starts, but the clipboard is still cleared when
        // asked.
        if (entries.isEmpty()) {
            // Nothing left to transfer.
            if (clearClipboard) TransferClipboard.clear()
            return
        }
        activity.withNotificationPermission {
            // start returns false while another transfer runs. done is then not called, and the
            // selection stays.
            if (TransferManager.start(activity.applicationContext, entries, targetDirectory, move, clearClipboard)) {
                done()
            } else {
                activity.toast(R.string.transfer_already_running)
            }
        }
    }

    fun delete(entries: List<FileEntry>) {
        val path = entries.first().path
        // The root shell is used only for non-writable-virtual paths that need root, and only when
        // config reports root available.
        if (!path.isWritableVirtualPath && activity.needsRoot(path)) {
            if (!config.isRootAvailable) {
                activity.toast(R.string.rooted_device_only)
                return
            }
            inBackground {
                val deleted = RootShell.INSTANCE.delete(entries.map { it.path })
                activity.runOnUiThread {
                    // Any shortfall in the deleted count gives one generic error; the list
                    // refreshes either way.
                    if (deleted < entries.size) activity.toast(R.string.unknown_error_occurred)
                    onChanged()
                }
            }
            return
        }
        // Otherwise a DeleteJob goes to the transfer service, with the current folder as the one
        // to show and onChanged as its completion.
        val job = DeleteJob(activity.applicationContext, entries)
        val started = TransferManager.startJob(
            activity.applicationContext,
            TransferKind.DELETE,
            entries.map { it.path },
            model.currentPath,
            job
        ) { onChanged() }
        if (started) {
            model.clearSelection()
            return
        }
        // When the service will not take the job, deletion runs directly instead.
        deleteBesideTransfer(entries)
    }

    /** Deletes directly when the transfer service cannot take the job. */
    private fun deleteBesideTransfer(entries: List<FileEntry>) {
        // The paths are marked busy until every completion path calls BusyWork.end. For remote
        // paths that is runRemoteChange's onDone, which runs even after an error; for local paths
        // it is the deleteFiles callback.
        val work = BusyWork.begin(entries.map { it.path })
        val path = entries.first().path
        if (path.isWritableVirtualPath) {
            runRemoteChange({ BusyWork.end(work) }) {
                val fileSystem = TransferManager.getRemoteFileSystem(activity, path)
                // The remote file system receives inner paths, not the full virtual paths.
                fileSystem.delete(entries.map { it.path.getVirtualInnerPath() })
            }
            return
        }
        activity.deleteFiles(entries) { ok ->
            BusyWork.end(work)
            if (!ok) activity.toast(R.string.unknown_error_occurred)
            onChanged()
        }
    }

    /** Runs [change] in the background, then [onDone] and a refresh on the UI thread. */
    private fun runRemoteChange(onDone: () -> Unit = {}, change: () -> Unit) {
        // onDone and the refresh run whether change succeeded or threw. An error message is posted
        // to the UI thread before them.
        inBackground {
            try {
                change()
            } catch (error: Exception) {
                activity.runOnUiThread { activity.showError(activity.describeError(error)) }
            }
            activity.runOnUiThread {
                onDone()
                onChanged()
            }
        }
    }

    private fun share(entries: List<FileEntry>) {
        val showHidden = config.showHidden
        // The shared entry itself always counts as shown, even when its name starts with a dot.
        // Below it, dot-names count only with showHidden on.
        fun isShown(file: File, entry: FileEntry) =
            file.path == entry.path || showHidden || !file.name.startsWith('.')

        val paths = ArrayList<String>()
        for (entry in entries) {
            val file = File(entry.path)
            // onEnter stops descent into hidden subfolders and the filter keeps only files.
            // Sharing "docs" with showHidden off skips docs/.git entirely and leaves out
            // docs/.env.
            paths.addAll(
                file.walkTopDown()
                    .onEnter { isShown(it, entry) }
                    .filter { !it.isDirectory && isShown(it, entry) }
                    .map { it.path }
                    .toList())
        }
        activity.sharePaths(paths)
    }

    private fun toggleVisibility(entries: List<FileEntry>, hide: Boolean) {
        // Counts down across the callbacks, so the refresh happens once, after the last entry
        // reports back, rather than once per entry.
        var remaining = entries.size
        entries.forEach {
            activity.toggleItemVisibility(it.path, hide) {
                remaining--
                if (remaining == 0) onChanged()
            }
        }
    }

    /**
     * Used after most changes: drops the selection and reloads the listing.
     */
    private fun onChanged() {
        model.clearSelection()
        model.refresh()
    }

    private fun compress(entries: List<FileEntry>) {
        // The dialog returns a request. Its destination's parent is the folder shown after the
        // job, and CompressJob gets the source paths along with the request.
        requestDialog(FileDialog.Compress(entries) { request ->
            startArchiveJob(
                kind = TransferKind.COMPRESS,
                sources = entries.map { it.path },
                folderToShow = request.destination.parentPath,
                job = CompressJob(entries.map { it.path }, request))
        })
    }

    /** All selected archives in one go. */
    private fun decompress(entries: List<FileEntry>) {
        // Entries that are not archives are ignored. The first pass gives every archive a null
        // password.
        val archives = entries.map { it.path }.filter { it.isArchiveFile }
        if (archives.isEmpty()) return
        extract(archives.map { Pair(it, null) })
    }

    /** Unpacks into the own folder or a picked location. */
    private fun extractTo(entries: List<FileEntry>) {
        val archive = entries.first().path.archiveLocation
        val currentSpot = File(archive).parent?.takeUnless {
            archive.isVirtualPath || File(it).canWrite().not()
        }
        val startHere = currentSpot
            ?: lastCopyTarget()
            ?: activity.internalStorage
        requestDialog(FileDialog.PickFolder(
            FolderPick(R.string.extract_to, R.string.extract_here, startHere, true)
            { folder ->
                config.lastCopyPath = folder
                transferInto(entries, folder, false)
            }))
    }

    private fun extract(jobs: List<Pair<String, String?>>) {
        // The job works with cacheDir. When it finishes, the archives it reports as locked are
        // asked for one by one; the Throwable argument is not used.
        val job = ExtractJob(activity.cacheDir, jobs)
        startArchiveJob(
            TransferKind.DECOMPRESS,
            jobs.map { it.first },
            jobs.first().first.parentPath,
            job)
        {
            askPasswords(job.locked, emptyList())
        }
    }

    /** Starts an archive job once the notification permission has been asked for. */
    private fun startArchiveJob(
        kind: TransferKind,
        sources: List<String>,
        folderToShow: String,
        job: TransferJob,
        done: ((Throwable?) -> Unit)? = null
    ) {
        activity.withNotificationPermission {
            if (TransferManager.startJob(activity.applicationContext, kind, sources, folderToShow, job, done)) {
                model.clearSelection()
            } else {
                activity.toast(R.string.transfer_already_running)
            }
        }
    }

    /** Asks one password for each locked archive, then extracts the ready ones. */
    private fun askPasswords(
        locked: List<ExtractJob.Locked>,
        ready: List<Pair<String, String?>>
    ) {
        // The password chain stops once the activity is destroyed, so no dialog is requested for a
        // dead screen.
        if (activity.isDestroyed) return

        val next = locked.firstOrNull()
        if (next != null) {
            // Archives are handled one at a time by recursion. A given password moves the archive
            // into ready, and cancel drops it. With locked [A, B], a password for A and a cancel
            // for B, extraction runs on [(A, password)]. next.isWrong goes to the dialog.
            val more = locked.drop(1)
            requestDialog(FileDialog.ArchivePassword(next.path, next.isWrong,
                { password -> askPasswords(more, ready + Pair(next.path, password)) },
                { askPasswords(more, ready) }))
            return
        }
        // The ready archives are extracted as a new job; if every dialog was cancelled, nothing
        // runs.
        if (ready.isNotEmpty()) extract(ready)
    }

    /**
     * If archives are affected, first asks the password, checks it and only
     * then calls [done].
     */
    private fun withArchivePassword(entries: List<FileEntry>, done: () -> Unit) {
        // Only the first entry is checked, and archiveLocation gives the archive file that holds
        // it.
        val archive = entries.firstOrNull()?.path?.takeIf { it.isArchivePath }
        if (archive == null) {
            done()
            return
        }
        val file = archive.archiveLocation
        inBackground {
            try {
                // The archive session is opened in the background. If that fails, the error is
                // shown and done never runs.
                val needsPassword = ArchiveSessions.get(activity, file).needsPassword
                activity.runOnUiThread {
                    if (needsPassword) askArchivePassword(file, false, done) else done()
                }
            } catch (error: Exception) {
                activity.runOnUiThread { activity.showError(activity.describeError(error)) }
            }
        }
    }

    /** Checks a password against the archive and only saves it when it fits. */
    private fun askArchivePassword(file: String, wrong: Boolean, done: () -> Unit) {
        // A wrong password asks again with wrong = true, until one fits or the dialog is
        // dismissed. The empty dismiss callback means done never runs then.
        requestDialog(FileDialog.ArchivePassword(file, wrong, { password ->
            inBackground {
                try {
                    // Scratch folder in the cache for isPasswordRight; a password is stored only
                    // once it checks out.
                    val probeFolder = File(activity.cacheDir, ARCHIVE_PROBE_FOLDER)
                    probeFolder.mkdirs()
                    val ok = ArchiveSessions.get(activity, file).isPasswordRight(password, probeFolder)
                    if (ok) ArchiveSessions.setPassword(file, password)
                    activity.runOnUiThread { if (ok) done() else askArchivePassword(file, true, done) }
                } catch (error: Exception) {
                    activity.runOnUiThread { activity.showError(activity.describeError(error)) }
                }
            }
        }, { }))
    }

    /**
     * Renames each entry to a sibling path and counts results in the callbacks. Failures give one
     * plural toast with their count, and the refresh happens once, after the last one. An empty
     * list does nothing, not even a refresh.
     */
    fun renameAll(renamed: List<Pair<FileEntry, String>>) {
        var left = renamed.size
        var failed = 0
        renamed.forEach { (entry, name) ->
            val target = entry.path.parentPath + "/" + name
            activity.renameFile(entry.path, target) { ok ->
                if (!ok) failed++
                left--
                if (left == 0) {
                    if (failed > 0) {
                        activity.toast(
                            activity.resources.getQuantityString(
                                R.plurals.rename_failed, failed, failed))
                    }
                    onChanged()
                }
            }
        }
    }

    fun renameTo(entry: FileEntry, newName: String) {
        // The remote rename gets the inner path and the bare new name.
        if (entry.path.isWritableVirtualPath) {
            runRemoteChange {
                TransferManager.getRemoteFileSystem(activity, entry.path)
                    .rename(entry.path.getVirtualInnerPath(), newName)
            }
            return
        }
        // Locally the target is a full path in the same folder.
        val target = entry.path.parentPath + "/" + newName
        activity.renameFile(entry.path, target) { ok ->
            if (ok) onChanged() else activity.toast(R.string.unknown_error_occurred)
        }
    }

    /** Creates a folder or file named [name] in [dir]; remote folders only get folders. */
    fun create(dir: String, name: String, isFolder: Boolean) {
        // On a writable virtual folder only folders are created; a file request returns without
        // doing anything.
        if (dir.isWritableVirtualPath) {
            if (isFolder) {
                runRemoteChange {
                    TransferManager.getRemoteFileSystem(activity, dir)
                        .createFolder(dir.getVirtualInnerPath(), name)
                }
            }
            return
        }
        // trimEnd avoids a double slash: "/sdcard/" with "a" gives "/sdcard/a", and "/" with "a"
        // gives "/a".
        val path = dir.trimEnd('/') + "/" + name
        // The result may arrive on a background thread, as the root shell does, so it is always
        // posted to the UI thread.
        val onDone: (Boolean) -> Unit = { ok ->
            activity.runOnUiThread {
                if (ok) {
                    model.refresh()
                } else {
                    val message = if (isFolder) R.string.could_not_create_folder else R.string.could_not_create_file
                    activity.showError(activity.getString(message).format(path))
                }
            }
        }
        try {
            // Only IOException is caught, as createNewFile can throw it; a name that already
            // exists gives false instead.
            if (isFolder) createFolder(path, onDone) else createFile(path, onDone)
        } catch (e: IOException) {
            activity.showError(e)
        }
    }

    private fun createFile(path: String, onDone: (Boolean) -> Unit) {
        if (activity.needsRoot(path)) {
            inBackground { onDone(RootShell.INSTANCE.createFile(path)) }
            return
        }
        onDone(File(path).createNewFile())
    }

    private fun createFolder(path: String, onDone: (Boolean) -> Unit) {
        if (activity.needsRoot(path)) {
            inBackground { onDone(RootShell.INSTANCE.createFolder(path)) }
            return
        }
        // mkdirs also creates missing parents and gives false when the folder already exists.
        onDone(File(path).mkdirs())
    }

    private fun createShortcut(path: String) {
        val shortcuts = activity.getSystemService(ShortcutManager::class.java)!!
        // If the launcher cannot pin shortcuts, nothing happens and no message is shown.
        if (!shortcuts.isRequestPinShortcutSupported) return

        inBackground {
            val file = File(path)
            // The shortcut opens HomeActivity with ACTION_VIEW and a file URI, in a fresh task.
            val target = Intent(Intent.ACTION_VIEW, Uri.fromFile(file), activity, HomeActivity::class.java)
                .addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NO_HISTORY)
            // The path is the shortcut id, so pinning the same path again reuses that id.
            val shortcut = ShortcutInfo.Builder(activity, path)
                .setShortLabel(path.filenameFromPath)
                .setIcon(Icon.createWithBitmap(shortcutPicture(path)))
                .setIntent(target)
                .build()
            // The icon is drawn in the background; only the pin request runs on the UI thread.
            activity.runOnUiThread { shortcuts.requestPinShortcut(shortcut, null) }
        }
    }

    /**
     * Draws the shortcut icon: a thumbnail of the file if there is one, else a
     * symbol on a circle in the launcher colour.
     */
    private fun shortcutPicture(pathText: String): Bitmap {
        val size = activity.resources.getDimensionPixelSize(R.dimen.shortcut_size)
        val inset = activity.resources.getDimensionPixelSize(R.dimen.shortcut_symbol_inset)
        // The symbol area is a square inset on every side: with size 100 and inset 20 it spans
        // 20..80.
        val symbolBounds = Rect(inset, inset, size - inset, size - inset)
        val picture = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val picturePad = Canvas(picture)

        val isFolder = File(pathText).isDirectory
        // Folders never get a thumbnail.
        val thumbnail = if (isFolder) null else activity.loadThumbnailBitmap(pathText, size)

        if (thumbnail != null) {
            // The centerSquare result of the thumbnail is scaled into the symbol area with bitmap
            // filtering, and no circle is drawn behind it.
            picturePad.drawBitmap(
                thumbnail.centerSquare(), null, symbolBounds, Paint(Paint.FILTER_BITMAP_FLAG))
            return picture
        }

        val launcherColor = LauncherIcon.resolve(activity).argb
        // The circle fills the whole square bitmap: its centre and radius are both half the size.
        val radius = size / 2f
        val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = launcherColor }
        picturePad.drawCircle(radius, radius, radius, circlePaint)

        // mutate gives this drawable its own state, so the tint below does not change other users
        // of the same resource.
        val symbol = activity.getDrawable(
            if (isFolder) R.drawable.ic_shortcut_folder else R.drawable.ic_shortcut_file
        )?.mutate()

        // One of two fixed tints is picked by launcherColor.isLight, so the symbol contrasts with
        // the circle.
        symbol?.setTint(if (launcherColor.isLight) -0xe4e4e1 else -0x1)
        symbol?.bounds = symbolBounds
        symbol?.draw(picturePad)

        return picture
    }

    private fun showProperties(entries: List<FileEntry>) {
        requestDialog(FileDialog.Info(entries))
    }

    /** Returns an error message if [name] cannot be used in [dir], else null. */
    fun validateNewName(dir: String, name: String, exclude: String? = null): String? {
        // The name is trimmed first, so " a " is checked as "a".
        val trimmed = name.trim()
        return when {
            trimmed.isEmpty() -> activity.getString(R.string.empty_name)
            isAValidFilename(trimmed).not() -> activity.getString(R.string.invalid_name)
            // Passing the current name as exclude lets a rename to the same name through: "a.txt"
            // with exclude "a.txt" gives null.
            trimmed == exclude -> null
            // Writable virtual folders are checked against the model's listed items, not the disk.
            dir.isWritableVirtualPath ->
                if (model.items.any { it.name == trimmed }) activity.getString(R.string.name_taken) else null
            File(dir.trimEnd('/') + "/" + trimmed).exists() -> activity.getString(R.string.name_taken)
            else -> null
        }
    }

    /**
     * Folder names below are relative to the cache directories.
     */
    companion object {
        /** Scratch folder for checking archive passwords. */
        private const val ARCHIVE_PROBE_FOLDER = "archive_probe"

        /** A download shows the progress dialog only after this time. */
        private const val FETCH_DIALOG_DELAY_MS = 300L

        /** Downloaded remote files are cached in here. */
        private const val REMOTE_FILES_CACHE_FOLDER = "remote_files"
    }
}

package de.dalbevik.needafile.files

import de.dalbevik.needafile.archive.CompressRequest
import de.dalbevik.needafile.core.FileEntry
import unnamed.BodyBuilder
import unnamed.NullaryCallback

/**
 * The dialogs the file screens can show, one at a time.
 */
sealed interface FileDialog {
    data class Rename(val item: FileEntry) : FileDialog
    data class RenameMany(val items: List<FileEntry>) : FileDialog
    data class Info(val items: List<FileEntry>) : FileDialog
    /**
     * The chosen archive settings go back through onCompress; this dialog only holds the callback
     * and the entries to pack.
     */
    data class Compress(val items: List<FileEntry>, val onCompress: BodyBuilder<CompressRequest, Unit>) : FileDialog
    data class Delete(val items: List<FileEntry>) : FileDialog
    /**
     * A new vault is created inside parentPath.
     */
    data class CreateVault(val parentPath: String) : FileDialog
    /** Asks for the password of the archive at [path]; [isWrong] marks a rejected attempt. */
    data class ArchivePassword(
        val path: String,
        val isWrong: Boolean,
        val onPassword: BodyBuilder<String, Unit>,
        val onCancel: NullaryCallback<Unit>,
    ) : FileDialog
    /**
     * The FolderPick says what the chosen folder will be used for.
     */
    data class PickFolder(val pick: FolderPick) : FileDialog
    /**
     * isFolder chooses between creating a folder and creating a file; without a parentPath the
     * item goes into the folder shown.
     */
    data class NewItem(val isFolder: Boolean, val parentPath: String? = null) : FileDialog
    /** A pending transfer is waiting for the user to resolve the listed name conflicts. */
    data class TransferConflict(val names: List<String>, val onDecision: BodyBuilder<Boolean, Unit>) : FileDialog
    /**
     * Shows a running fetch; FetchProgress carries its state.
     */
    data class Fetching(val fetch: FetchProgress) : FileDialog
    data class ShowRecoveryKey(val location: String) : FileDialog
    data class ChangeVaultPassword(val location: String) : FileDialog
    data class ResetVaultPassword(val location: String) : FileDialog
    data object Options : FileDialog
    data class OpenAs(val path: String) : FileDialog
    data object Create : FileDialog
}

/*
 * Turns the file browser's current dialog state into Compose UI. FileDialogHost switches on the
 * FileDialog value and shows the matching sheet, prompt or dialog, while createBar and CreateSheet
 * offer the same create actions as a pill bar and as a sheet. Every surface reports back through
 * two callbacks: onDialog asks the caller to show another FileDialog, and onDismiss closes the
 * current one. Work goes to FileOperations for creating, renaming and deleting, and to
 * FileBrowserModel for navigation and refresh. Both create surfaces derive their options from the
 * model's current path, picking mode and locked vault, so their checks must stay identical.
 */
package de.dalbevik.needafile.files

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.InsertDriveFile
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.ActionTile
import de.dalbevik.design.components.ConfirmDialog
import de.dalbevik.design.components.MarqueeText
import de.dalbevik.design.components.OptionsSheet
import de.dalbevik.design.components.PillAction
import de.dalbevik.design.components.PillBar
import de.dalbevik.design.components.TextInputDialog
import de.dalbevik.design.components.TileCardLayout
import de.dalbevik.design.components.TileCardScope
import de.dalbevik.design.components.cardSpacing
import de.dalbevik.design.components.verticalScrollWithBar
import de.dalbevik.needafile.R
import de.dalbevik.needafile.archive.ArchivePasswordPrompt
import de.dalbevik.needafile.archive.CompressSheet
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.openFile
import de.dalbevik.needafile.remote.isRemotePath
import de.dalbevik.needafile.transfer.TransferConflictPrompt
import de.dalbevik.needafile.vault.ChangeVaultPasswordDialog
import de.dalbevik.needafile.vault.CreateVaultDialog
import de.dalbevik.needafile.vault.ResetVaultPasswordDialog
import de.dalbevik.needafile.vault.ShowRecoveryKeyDialog
import de.dalbevik.needafile.vault.vaultRootPath
import unnamed.aq1
import unnamed.en1
import unnamed.gr1
import unnamed.h21
import unnamed.jh5
import unnamed.ml6
import unnamed.n84
import unnamed.oj3
import unnamed.uk1
import unnamed.y21
import unnamed.zn1
import unnamed.zo1

/**
 * Builds the pill bar from the current folder in two groups. The first holds create actions:
 * folder always, file only outside virtual paths, and vault only when allowed. The second holds a
 * new tab and a server connection. Taps only forward a FileDialog or call the given callbacks, and
 * nothing is created here.
 */
@Composable
fun createBar(
    model: FileBrowserModel,
    onDialog: (FileDialog) -> Unit,
    onConnectServer: () -> Unit,
): PillBar {
    val currentPath = model.currentPath
    val virtualPath = isVirtualPath(currentPath)
    // Vaults can only be created in local or remote folders, outside a locked vault and not while picking.
    val canCreate = (!model.isPicking && (!virtualPath || isRemotePath(currentPath))) && model.lockedVault == null
    // The last breadcrumb is the folder being shown, and its first element is the label used in
    // the caption. An empty breadcrumb list leaves the label empty.
    val breadcrumb = model.breadcrumbs(currentPath).lastOrNull()
    val folderName = breadcrumb?.first ?: ""
    val icon = oj3.r()
    val title = stringResource(R.string.create_new_title)
    val defaultAction = PillAction(
        n84.F(),
        stringResource(R.string.create_new_folder),
        shortLabel = stringResource(R.string.folder),
        onClick = { onDialog(FileDialog.NewItem(true)) },
    )
    // Every virtual path gets no plain-file action, remote ones included.
    val action = if (!virtualPath) {
        PillAction(
            en1.v(),
            stringResource(R.string.create_new_file_title),
            shortLabel = stringResource(R.string.file),
            onClick = { onDialog(FileDialog.NewItem(false)) },
        )
    } else {
        null
    }
    val action2 = if (canCreate) {
        PillAction(
            zo1.N(),
            stringResource(R.string.vault_create_title),
            shortLabel = stringResource(R.string.vault),
            onClick = { onDialog(FileDialog.CreateVault(currentPath)) },
        )
    } else {
        null
    }
    // listOfNotNull drops the hidden actions, so the first group holds one to three entries. For
    // example, a remote folder yields folder and vault only.
    val actions = listOfNotNull(defaultAction, action, action2)
    val mainActions = listOf(
        actions,
        listOf(
            PillAction(
                zn1.w(),
                stringResource(R.string.new_tab),
                shortLabel = stringResource(R.string.new_tab_short),
                onClick = { model.showPlaces() },
            ),
            PillAction(
                ml6.C(),
                stringResource(R.string.connect_server),
                shortLabel = stringResource(R.string.server_short),
                onClick = onConnectServer,
            ),
        ),
    )
    // With an empty folder name no caption is passed at all, rather than a caption wrapped around
    // an empty string.
    val caption = folderName.takeIf { it.isNotEmpty() }?.let { stringResource(R.string.create_bar_caption, it) }
    return PillBar(icon, title, mainActions, caption)
}

/**
 * Shows a name prompt for a new folder or file under parentPath, with the title, label and icon
 * following isFolder. TextInputDialog gets validateNewName against the parent as its validator and
 * operations.create, with the same isFolder flag, as its confirm action.
 */
@Composable
private fun NewItemDialog(
    isFolder: Boolean,
    parentPath: String,
    operations: FileOperations,
    onDismiss: () -> Unit,
) {
    val createTitle = if (isFolder) R.string.create_new_folder else R.string.create_new_file_title
    val nameLabel = if (isFolder) R.string.folder_name else R.string.filename
    TextInputDialog(
        stringResource(createTitle),
        stringResource(nameLabel),
        "",
        stringResource(R.string.create),
        { name -> operations.create(parentPath, name, isFolder) },
        onDismiss,
        { name -> operations.validateNewName(parentPath, name) },
        icon = if (isFolder) n84.F() else en1.v(),
    )
}

/**
 * Asks for confirmation before operations.delete receives the whole list. Exactly one item is
 * named in quotes. Any other count, zero included, uses the plural resource with the count, so
 * three entries give the plural form for 3.
 */
@Composable
private fun DeleteDialog(
    list: List<FileEntry>,
    operations: FileOperations,
    onDismiss: () -> Unit,
) {
    // list.first() is reached only when the size is 1, so an empty list cannot throw here.
    val subject = if (list.size == 1) {
        stringResource(R.string.quoted_name, list.first().name)
    } else {
        pluralStringResource(R.plurals.delete_items, list.size, list.size)
    }
    ConfirmDialog(
        stringResource(R.string.delete),
        stringResource(R.string.deletion_confirmation, subject),
        stringResource(R.string.delete),
        { operations.delete(list) },
        onDismiss,
        true,
        icon = ml6.B(),
    )
}

/**
 * Prompts for a new name, prefilled with the current one. The confirm action skips renameTo when
 * the name is unchanged. The validator gets the current name alongside the parent folder.
 */
@Composable
private fun RenameDialog(
    entry: FileEntry,
    operations: FileOperations,
    onDismiss: () -> Unit,
) {
    val path = entry.path
    // Parent folder used for validation. "/sdcard/notes.txt" gives "/sdcard", and a path without
    // any slash falls back to the whole path.
    val parentPath = path.substringBeforeLast('/', path)
    // indexOf finds the first dot, so "photo.tar.gz" ends the selection after "photo". A leading
    // dot, as in ".nomedia" at index 0, counts as no extension.
    val dot = entry.name.indexOf('.')
    var dotIndex: Int? = dot
    // Folders and names without an extension get the whole name selected.
    if (entry.isDirectory || dot <= 0) dotIndex = null
    // Selection end is the character count before the extension, 5 for "notes.txt", or the full
    // name length when dotIndex is null.
    val selectionEnd = dotIndex ?: entry.name.length
    TextInputDialog(
        stringResource(if (entry.isDirectory) R.string.rename_folder else R.string.rename_file),
        stringResource(R.string.filename),
        entry.name,
        stringResource(R.string.rename),
        { name -> if (name != entry.name) operations.renameTo(entry, name) },
        onDismiss,
        { name -> operations.validateNewName(parentPath, name, entry.name) },
        selectionEnd,
        y21.B(),
    )
}

/**
 * Maps the current FileDialog to its UI. Null shows nothing, and Info has no UI in this host.
 * Every branch passes onDismiss through. The branches that finish an action call onDismiss first
 * and then run their follow-up step.
 */
@Composable
fun FileDialogHost(
    dialog: FileDialog?,
    model: FileBrowserModel,
    operations: FileOperations,
    onDismiss: () -> Unit,
    onDialog: (FileDialog) -> Unit,
    onConnectServer: () -> Unit,
) {
    when (dialog) {
        null -> {}
        FileDialog.Options -> {
            FolderOptionsSheet(model, onDismiss, onDialog)
        }
        FileDialog.Create -> {
            CreateSheet(model, onDismiss, onDialog, onConnectServer)
        }
        is FileDialog.NewItem -> {
            val folder = dialog.isFolder
            val parentPath = dialog.parentPath
            // A NewItem without its own parent path creates in the folder currently shown.
            NewItemDialog(folder, parentPath ?: model.currentPath, operations, onDismiss)
        }
        is FileDialog.Rename -> {
            RenameDialog(dialog.item, operations, onDismiss)
        }
        is FileDialog.RenameMany -> {
            RenameManySheet(dialog.items, operations, onDismiss)
        }
        is FileDialog.Delete -> {
            DeleteDialog(dialog.items, operations, onDismiss)
        }
        is FileDialog.OpenAs -> {
            OpenAsSheet(dialog.path, onDismiss)
        }
        is FileDialog.Info -> {}
        is FileDialog.Compress -> {
            CompressSheet(dialog.items, onDismiss, dialog.onCompress)
        }
        is FileDialog.ArchivePassword -> {
            // Both the password path and the cancel path dismiss the prompt before handing control
            // to the dialog's own callback.
            ArchivePasswordPrompt(
                dialog.path,
                dialog.isWrong,
                { password ->
                    onDismiss()
                    dialog.onPassword(password)
                },
                {
                    onDismiss()
                    dialog.onCancel()
                },
            )
        }
        is FileDialog.Fetching -> {
            FetchDialog(dialog.fetch, onDismiss)
        }
        is FileDialog.TransferConflict -> {
            TransferConflictPrompt(dialog.names, dialog.onDecision, onDismiss)
        }
        is FileDialog.PickFolder -> { FolderPickerSheet(dialog.pick, onDismiss) }
        is FileDialog.CreateVault -> {
            // The vault name is checked with the same validateNewName used for new items, against
            // the parent folder. After creation, the browser opens the new vault's root, which
            // vaultRootPath computes from the returned location.
            val parentPath = dialog.parentPath
            CreateVaultDialog(
                parentPath,
                { name -> operations.validateNewName(parentPath, name) },
                { location ->
                    onDismiss()
                    model.showInFiles(vaultRootPath(location))
                },
                onDismiss,
            )
        }
        is FileDialog.ChangeVaultPassword -> {
            // After a successful password change, the dialog closes and the model reloads the
            // listing.
            ChangeVaultPasswordDialog(
                dialog.location,
                {
                    onDismiss()
                    model.refresh()
                },
                onDismiss,
            )
        }
        is FileDialog.ShowRecoveryKey -> {
            ShowRecoveryKeyDialog(dialog.location, onDismiss)
        }
        is FileDialog.ResetVaultPassword -> {
            // After a reset, the dialog closes and the model opens the vault at the same location.
            ResetVaultPasswordDialog(
                dialog.location,
                {
                    onDismiss()
                    model.showVault(dialog.location)
                },
                onDismiss,
            )
        }
    }
}

/**
 * Sheet form of the create actions. A header shows the title and, when known, the target folder.
 * Below it, a scrollable card holds the create tiles, and, outside picking mode, a second card
 * offers a new tab or a server connection.
 */
@Composable
private fun CreateSheet(
    model: FileBrowserModel,
    onDismiss: () -> Unit,
    onDialog: (FileDialog) -> Unit,
    onConnectServer: () -> Unit,
) {
    val currentPath = model.currentPath
    val virtualPath = isVirtualPath(currentPath)
    // Same rule as createBar's vault check. Changing one without the other makes the bar and the
    // sheet offer different actions.
    val canCreate = (!model.isPicking && (!virtualPath || isRemotePath(currentPath))) && model.lockedVault == null
    val folderName = model.breadcrumbs(currentPath).lastOrNull()?.first ?: ""
    OptionsSheet(onDismiss, skipPartiallyExpanded = true) {
        // The title and folder line are merged into a single semantics node, so accessibility
        // services read them together.
        Column(
            Modifier
                .padding(horizontal = 24.dp, vertical = 8.dp)
                .semantics(mergeDescendants = true) { jh5.b(this) },
        ) {
            Text(stringResource(R.string.create_new_title), style = MaterialTheme.typography.titleLarge)
            if (folderName.isNotEmpty()) {
                MarqueeText(
                    stringResource(R.string.create_in_folder, folderName),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        Column(Modifier.verticalScrollWithBar()) {
            TileCardLayout(stringResource(R.string.create_here), cardSpacing, TileCardScope().apply {
                // The create tiles only hand a new FileDialog to onDialog and never call onDismiss
                // themselves, unlike the tiles in the second card.
                val folderTile: @Composable (Modifier, Shape) -> Unit = { modifier, slot ->
                    ActionTile(
                        stringResource(R.string.folder),
                        { onDialog(FileDialog.NewItem(true)) },
                        slot,
                        modifier,
                        n84.F(),
                        prominent = true,
                    )
                }
                val fileTile: (@Composable (Modifier, Shape) -> Unit)? = if (!virtualPath) {
                    { modifier, slot ->
                        ActionTile(
                            stringResource(R.string.file),
                            { onDialog(FileDialog.NewItem(false)) },
                            slot,
                            modifier,
                            en1.v(),
                            summary = stringResource(R.string.create_file_summary),
                            prominent = true,
                        )
                    }
                } else {
                    null
                }
                val vaultTile: (@Composable (Modifier, Shape) -> Unit)? = if (canCreate) {
                    { modifier, slot ->
                        ActionTile(
                            stringResource(R.string.vault),
                            { onDialog(FileDialog.CreateVault(currentPath)) },
                            slot,
                            modifier,
                            zo1.N(),
                            summary = stringResource(R.string.create_vault_summary),
                            prominent = true,
                        )
                    }
                } else {
                    null
                }
                // Null tiles are dropped, so the row shows one to three tiles.
                line(listOfNotNull(folderTile, fileTile, vaultTile))
            }, null)
            // The new-tab and server tiles navigate away from the folder, so they are left out
            // while picking. Each dismisses the sheet before acting.
            if (!model.isPicking) {
                TileCardLayout(stringResource(R.string.create_open), cardSpacing, TileCardScope().apply {
                    line { modifier: Modifier, slot: Shape ->
                        ActionTile(
                            stringResource(R.string.new_tab),
                            {
                                onDismiss()
                                model.showPlaces()
                            },
                            slot,
                            modifier,
                            zn1.w(),
                        )
                    }
                    line { modifier: Modifier, slot: Shape ->
                        ActionTile(
                            stringResource(R.string.connect_server),
                            {
                                onDismiss()
                                onConnectServer()
                            },
                            slot,
                            modifier,
                            ml6.C(),
                        )
                    }
                }, null)
            }
        }
    }
}

/**
 * Lets the user open a file under a chosen MIME type family. When the context is not a
 * BaseActivity, the composable returns before drawing anything, because openFile is called on the
 * activity.
 */
@Composable
private fun OpenAsSheet(path: String, onDismiss: () -> Unit) {
    val activity = LocalContext.current as? BaseActivity ?: return

    // Closes the sheet, then opens the file with the chosen MIME type.
    fun open(mimeType: String) {
        onDismiss()
        activity.openFile(path, false, mimeType)
    }

    OptionsSheet(onDismiss, stringResource(R.string.open_as), skipPartiallyExpanded = true) {
        TileCardLayout(null, cardSpacing, TileCardScope().apply {
            line(
                { modifier: Modifier, slot: Shape ->
                    ActionTile(
                        stringResource(R.string.text_file),
                        { open("text/*") },
                        slot,
                        modifier,
                        h21.N(),
                        prominent = true,
                    )
                },
                { modifier: Modifier, slot: Shape ->
                    ActionTile(
                        stringResource(R.string.image_file),
                        { open("image/*") },
                        slot,
                        modifier,
                        gr1.u(),
                        prominent = true,
                    )
                },
            )
            line(
                { modifier: Modifier, slot: Shape ->
                    ActionTile(
                        stringResource(R.string.audio_file),
                        { open("audio/*") },
                        slot,
                        modifier,
                        uk1.y(),
                        prominent = true,
                    )
                },
                { modifier: Modifier, slot: Shape ->
                    ActionTile(
                        stringResource(R.string.video_file),
                        { open("video/*") },
                        slot,
                        modifier,
                        aq1.w(),
                        prominent = true,
                    )
                },
            )
            line { modifier: Modifier, slot: Shape ->
                ActionTile(
                    stringResource(R.string.other_file),
                    { open("*/*") },
                    slot,
                    modifier,
                    Icons.Outlined.InsertDriveFile,
                )
            }
        }, null)
    }
}

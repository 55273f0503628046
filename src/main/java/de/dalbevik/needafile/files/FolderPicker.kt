/*
 * Shows a bottom sheet where the user browses folders and confirms one, on phone storage or, when
 * allowed, on remote servers and in unlocked vaults. The list of places is built once, while the
 * current path lives in saveable state that the chips, the up button, folder rows and folder
 * creation all change. Each change of path, or each bump of the reload counter, restarts a load on
 * the IO dispatcher that fills either the listing or the error. Local paths are read through
 * java.io.File, and other paths go through the remote file system from TransferManager. Confirming
 * closes the sheet and then hands the current path to the pick's callback.
 */
package de.dalbevik.needafile.files

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.ChipRow
import de.dalbevik.design.components.EmptyState
import de.dalbevik.design.components.ListRow
import de.dalbevik.design.components.MarqueeText
import de.dalbevik.design.components.OptionsSheet
import de.dalbevik.design.components.RowPosition
import de.dalbevik.design.components.TextInputDialog
import de.dalbevik.design.components.scrollbar
import de.dalbevik.design.theme.LocalDesignShapes
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.displayPath
import de.dalbevik.needafile.core.internalStorage
import de.dalbevik.needafile.core.isAValidFilename
import de.dalbevik.needafile.core.removableStorage
import de.dalbevik.needafile.core.showError
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.errors.describeError
import de.dalbevik.needafile.remote.NeedsTrustDecision
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.buildRemotePath
import de.dalbevik.needafile.remote.findTrustDecision
import de.dalbevik.needafile.remote.getRemoteParentPath
import de.dalbevik.needafile.remote.getRemoteServerId
import de.dalbevik.needafile.remote.getRemoteServerPath
import de.dalbevik.needafile.remote.isRemotePath
import de.dalbevik.needafile.servers.TrustPrompt
import de.dalbevik.needafile.settings.config
import de.dalbevik.needafile.transfer.TransferManager
import de.dalbevik.needafile.vault.VaultSessions
import de.dalbevik.needafile.vault.VaultStore
import de.dalbevik.needafile.vault.getVaultLocation
import de.dalbevik.needafile.vault.isVaultPath
import de.dalbevik.needafile.vault.vaultName
import de.dalbevik.needafile.vault.vaultRootPath
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Picks a folder in a sheet, listing folders only. With [FolderPick.allowServers] set it also
 * offers remote servers and unlocked vaults.
 *
 * @param pick   The target, its title, where it opens, and what to do with the pick.
 * @param onDismiss Closes the sheet.
 */
@Composable
internal fun FolderPickerSheet(pick: FolderPick, onDismiss: () -> Unit) {
    // When the context is not a BaseActivity, the composable returns at once and nothing is drawn.
    val activity = LocalContext.current as? BaseActivity ?: return
    val config = activity.config
    val scope = rememberCoroutineScope()
    // These labels are read here because the remember block below is not a composable context and
    // cannot call stringResource.
    val internal = stringResource(R.string.internal)
    val sdCard = stringResource(R.string.sd_card)

    // The location of an unlocked vault is shown as the vault's own root.
    fun shown(at: String): String =
        if (!isVaultPath(at) && VaultSessions.isUnlocked(at)) vaultRootPath(at).trimEnd('/') else at

    // The place a path belongs to; on the phone the place with the longest matching root wins.
    fun placeOf(places: List<PickerPlace>, at: String): PickerPlace? = when {
        // Vault paths are tried first, then remote paths, and only the rest reach the prefix test.
        // Appending "/" stops a path "/ab" from matching a root "/a". With roots "/a" and "/a/b",
        // the path "/a/b/c" matches both and "/a/b" wins.
        isVaultPath(at) -> places.firstOrNull { it.vault == getVaultLocation(at) }
        isRemotePath(at) -> places.firstOrNull { it.server?.id == getRemoteServerId(at) }
        else -> places
            .filter { it.isOnPhone && (at == it.root || at.startsWith(it.root + "/")) }
            .maxByOrNull { it.root.length }
    }

    // Internal storage, the SD card if there is one, and with servers allowed every server
    // and every unlocked vault.
    val places = remember {
        // Built once, with no keys, so servers added or vaults unlocked while the sheet is open do
        // not show up as places.
        buildList {
            add(PickerPlace(internal, activity.internalStorage, activity.internalStorage, LocationKind.PHONE, null, null))
            // An empty removable storage path means no SD card, so no chip is added for it.
            activity.removableStorage.takeIf { it.isNotEmpty() }?.let {
                add(PickerPlace(sdCard, it, it, LocationKind.SD_CARD, null, null))
            }
            // Servers and vaults are only added when the pick allows servers. Without them, any
            // remote or vault start path matches no place.
            if (pick.allowServers) {
                RemoteServersStore.getServers(activity).forEach {
                    val root = buildRemotePath(it.id, "/").trimEnd('/')
                    // The server's root is its remote path for "/" with the trailing slash
                    // trimmed, so it compares equal to the trimmed paths used elsewhere.
                    add(PickerPlace(it.displayName, root, it.startPath.trimEnd('/'), LocationKind.SERVER, it, null))
                }
                // Only the vaults unlocked at the moment the list is built are offered.
                VaultSessions.unlockedLocations().forEach {
                    val root = vaultRootPath(it).trimEnd('/')
                    add(PickerPlace(vaultName(it), root, root, LocationKind.VAULT, null, it))
                }
            }
        }
    }
    // Saved across configuration changes; the initializer runs only on the first composition.
    var path by rememberSaveable {
        // The trailing slash is trimmed so the path compares equal to place roots, which are
        // trimmed too.
        val start = pick.startPath.trimEnd('/')
        // A locked vault opens at the folder it sits in.
        val opened = if (!VaultSessions.isUnlocked(start) && VaultStore.get(activity, start) != null) {
            parentOf(start)
        } else {
            shown(start)
        }
        // Falls back to internal storage when the path belongs to no place or is a local path that
        // is not an existing directory. Virtual paths skip the directory check because File cannot
        // see them.
        mutableStateOf(
            if (placeOf(places, opened) == null || !isVirtualPath(opened) && !File(opened).isDirectory) {
                activity.internalStorage
            } else {
                opened
            }
        )
    }
    // Bumped to load the listing again.
    var reloads by remember { mutableIntStateOf(0) }
    // Null while loading or after a failure, which also disables confirm and folder creation.
    var content by remember { mutableStateOf<FolderContent?>(null) }
    var error by remember { mutableStateOf<Throwable?>(null) }
    var trustPrompt by remember { mutableStateOf<NeedsTrustDecision?>(null) }
    var showCreate by remember { mutableStateOf(false) }
    // A path that matches no place is treated as the first place, internal storage.
    val current = placeOf(places, path) ?: places.first()
    // An SMB root before the share is picked has no valid target.
    val atSmbRoot = current.server?.type == "smb" && getRemoteServerPath(path) == "/"

    // Keyed on path and reloads, so changing either cancels a running load and starts a new one.
    // Clearing content and error first brings back the spinner.
    LaunchedEffect(path, reloads) {
        content = null
        error = null
        try {
            content = withContext(Dispatchers.IO) { loadFolder(activity, path, config.showHidden) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error = e
            // When the failure carries a trust decision, a prompt is shown as well, and trusting
            // it bumps reloads to retry.
            trustPrompt = e.findTrustDecision()
        }
    }
    OptionsSheet(
        onDismiss = onDismiss,
        title = stringResource(pick.title),
        skipPartiallyExpanded = true,
    ) {
        // Chips only appear when there is more than one place to choose from.
        if (places.size > 1) {
            // current always comes from places, so identity works for selection. Tapping the chip
            // that is already selected does nothing and keeps the user's position.
            ChipRow(places, selectedIndex = places.indexOf(current)) { place ->
                FilterChip(
                    selected = place === current,
                    onClick = { if (place !== current) path = place.start },
                    label = { Text(place.label, maxLines = 1) },
                    leadingIcon = {
                        Icon(
                            locationIcon(place.kind),
                            contentDescription = null,
                            modifier = Modifier.size(FilterChipDefaults.IconSize),
                        )
                    },
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Disabled at the place root, so going up never leaves the current place.
            IconButton(onClick = { path = parentOf(path) }, enabled = path != current.root) {
                Icon(Icons.Default.ArrowUpward, contentDescription = null)
            }
            MarqueeText(
                if (current.isOnPhone) {
                    // Phone paths go through displayPath. Other places show as "label:inner path".
                    displayPath(activity, path)
                } else {
                    "${current.label}:${getVirtualInnerPath(path)}"
                },
                Modifier.weight(1f),
                style = MaterialTheme.typography.titleSmall,
            )
            // Needs a loaded listing, because its names feed the duplicate-name check.
            IconButton(onClick = { showCreate = true }, enabled = content != null && !atSmbRoot) {
                Icon(Icons.Default.CreateNewFolder, contentDescription = null)
            }
        }
        if (atSmbRoot) {
            Text(
                stringResource(R.string.picker_open_share),
                modifier = Modifier.padding(horizontal = 24.dp).padding(bottom = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // A fresh list state for every listing, so each folder opens at its top.
        val listState = remember(content) { LazyListState() }
        // A fixed height keeps the sheet from resizing between the spinner, error and list states.
        Box(Modifier.fillMaxWidth().height(LIST_HEIGHT.dp)) {
            // Copied to locals so the when branches can smart-cast, which delegated state
            // properties do not allow.
            val listing = content
            val failure = error
            when {
                // An error takes precedence over everything else, and retry bumps reloads.
                failure != null -> EmptyState(
                    Icons.Default.ErrorOutline,
                    describeError(activity, failure),
                    action = {
                        TextButton(onClick = { reloads++ }) { Text(stringResource(R.string.retry)) }
                    },
                )
                listing == null -> CircularProgressIndicator()
                listing.folders.isEmpty() -> EmptyState(Icons.Default.FolderOpen, stringResource(R.string.no_subfolders))
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize().scrollbar(listState),
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(LocalDesignShapes.current.rowGap),
                ) {
                    // Keyed by folder path, which is unique within one listing. Rows pass through
                    // shown, so an unlocked vault's location opens at the vault root.
                    itemsIndexed(listing.folders, key = { _, folder -> folder.second }) { index, (name, folderPath) ->
                        ListRow(
                            positionOf(index, listing.folders.size),
                            name,
                            icon = Icons.Default.Folder,
                            onClick = { path = shown(folderPath) },
                        )
                    }
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
        ) {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
            // The sheet is closed before the callback runs, and it receives the path being shown.
            Button(
                onClick = {
                    onDismiss()
                    pick.onPicked(path)
                },
                enabled = content != null && !atSmbRoot,
            ) { Text(stringResource(pick.confirmLabel)) }
        }
    }
    // Drawn outside the sheet, over it. Dismissing the prompt only clears it and leaves the error
    // in place.
    trustPrompt?.let { decision ->
        TrustPrompt(decision = decision, onTrust = { reloads++ }, onDismiss = { trustPrompt = null })
    }
    if (showCreate) {
        // Includes file names and hidden names, so a new folder cannot reuse any of them. It is
        // empty if a reload cleared the listing.
        val existing = content?.names.orEmpty()
        TextInputDialog(
            title = stringResource(R.string.create_new_folder),
            value = "",
            label = stringResource(R.string.folder_name),
            confirmText = stringResource(R.string.create),
            validate = { input ->
                when {
                    // Both checks use the trimmed input, the same name that onConfirm creates.
                    !input.trim().isAValidFilename() -> activity.getString(R.string.invalid_name)
                    input.trim() in existing -> activity.getString(R.string.name_taken)
                    else -> null
                }
            },
            onConfirm = { input ->
                val name = input.trim()
                val parent = path
                scope.launch {
                    // parent was captured before launching, so the folder is made where the dialog
                    // was opened even if the path changes meanwhile.
                    try {
                        val created = withContext(Dispatchers.IO) { createFolder(activity, parent, name) }
                        if (created != null) {
                            // Success moves into the new folder, which starts its load.
                            path = created
                        } else {
                            // A local mkdirs failure is reported and the listing reloads.
                            activity.toast(activity.getString(R.string.could_not_create_folder, File(parent, name).path))
                            reloads++
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Remote failures arrive as exceptions. They are shown, and the listing
                        // reloads to match what the server now has.
                        activity.showError(describeError(activity, e))
                        reloads++
                    }
                }
            },
            onDismiss = { showCreate = false },
        )
    }
}

/**
 * Height of the listing area in dp.
 */
private const val LIST_HEIGHT = 360

/** Lists the folders under [path], sorted by name, and the names of all its entries. */
private fun loadFolder(activity: BaseActivity, path: String, showHidden: Boolean): FolderContent {
    // Names starting with "." count as hidden and are listed only when showHidden is set.
    fun isShown(name: String) = showHidden || !name.startsWith(".")

    // Remote entries are listed by inner path, and each folder's path is rebuilt on the same
    // prefix as path. Locale.ROOT keeps the case-insensitive sort the same on every device locale.
    if (isVirtualPath(path)) {
        val files = TransferManager.getRemoteFileSystem(activity, path).listFiles(getVirtualInnerPath(path))
        val folders = files
            .filter { it.isDirectory && isShown(it.name) }
            .sortedBy { it.name.lowercase(Locale.ROOT) }
            .map { it.name to buildVirtualPathLike(path, it.path).trimEnd('/') }
        // The name set covers every entry, files and hidden ones included.
        return FolderContent(folders, files.mapTo(HashSet()) { it.name })
    }
    // A null result from listFiles becomes an empty array, so it shows the "no subfolders" state
    // rather than an error.
    val files = File(path).listFiles() ?: emptyArray()
    val folders = files
        .filter { it.isDirectory && isShown(it.name) }
        .sortedBy { it.name.lowercase(Locale.ROOT) }
        .map { it.name to it.path }
    return FolderContent(folders, files.mapTo(HashSet()) { it.name })
}

/** Creates [name] in [parent] and returns its path, or null when a local folder can't be made. */
private fun createFolder(activity: BaseActivity, parent: String, name: String): String? {
    // The remote call returns the created inner path, which is wrapped back into a full path.
    if (isVirtualPath(parent)) {
        val created = TransferManager.getRemoteFileSystem(activity, parent)
            .createFolder(getVirtualInnerPath(parent), name)
        return buildVirtualPathLike(parent, created).trimEnd('/')
    }
    val folder = File(parent, name)
    val folderPath = folder.path
    // mkdirs also creates missing parents. It returns false when the folder already exists or
    // cannot be made.
    return if (folder.mkdirs()) folderPath else null
}

/** The folder above [path], or [path] itself when it has none. */
private fun parentOf(path: String): String {
    // Virtual paths take the parent of their inner path and keep the same prefix.
    if (isVirtualPath(path)) {
        return buildVirtualPathLike(path, getRemoteParentPath(getVirtualInnerPath(path))).trimEnd('/')
    }
    // File.parent is null at the file-system root, so the root returns itself.
    return File(path).parent ?: path
}

/** Where row [index] sits among [count] rows. */
fun positionOf(index: Int, count: Int): RowPosition = when {
    // Checked first, so a lone row is SINGLE, not FIRST. With count 3, index 0 is FIRST, index 1
    // is MIDDLE and index 2 is LAST.
    count == 1 -> RowPosition.SINGLE
    index == 0 -> RowPosition.FIRST
    index == count - 1 -> RowPosition.LAST
    else -> RowPosition.MIDDLE
}

/*
 * The dual layout of the Files page: the browser's own folder in the upper (or left) pane and a
 * second folder, kept in a PaneState and remembered in the config, in the lower (or right) pane.
 * Marked entries of the active pane are copied or moved into the other pane's folder, deleted or
 * shown in the info card; the bar between the panes also swaps them, picks a place for the active
 * pane and starts a search.
 */
package de.dalbevik.needafile.files

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.DriveFileMove
import androidx.compose.material.icons.outlined.ArrowUpward
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.InsertDriveFile
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.material.icons.outlined.SwapVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.formatSize
import de.dalbevik.needafile.core.getParentPath
import de.dalbevik.needafile.core.internalStorage
import de.dalbevik.needafile.core.removableStorage
import de.dalbevik.needafile.settings.config
import de.dalbevik.needafile.vault.VaultSessions
import de.dalbevik.needafile.vault.getVaultLocation
import de.dalbevik.needafile.vault.isVaultPath

/**
 * The two panes. [sideBySide] (a short landscape screen) puts them next to each other, else one
 * above the other. Taps on the upper pane's entries go to [onItemClick] like the other layouts;
 * files of the lower pane open through [onOpenFile] with their folder's entries. [onMove] moves
 * entries into a folder, [onInfo] shows entries in the info card, [onDialog] asks for a delete.
 */
@Composable
fun DualPanePage(
    model: FileBrowserModel,
    operations: FileOperations,
    padding: PaddingValues,
    bottomSpace: Dp,
    sideBySide: Boolean,
    onSearch: () -> Unit,
    onItemClick: (FileEntry) -> Unit,
    onOpenFile: (FileEntry, List<FileEntry>) -> Unit,
    onMove: (List<FileEntry>, String) -> Unit,
    onInfo: (List<FileEntry>) -> Unit,
    onDialog: (FileDialog) -> Unit,
) {
    val activity = LocalContext.current as? BaseActivity ?: return
    // The second pane starts where it was left, or on the browser's own folder the first time.
    val lower = remember { PaneState(activity, activity.config.secondPanePath.ifEmpty { model.currentPath }) }
    // 0 = the upper pane (the browser's folder) is the one the functions act on, 1 = the lower.
    var active by remember { mutableIntStateOf(0) }
    // A running transfer reloads nothing; its end (or any change of the lower path) reloads.
    LaunchedEffect(lower.path, model.transferRunning) { loadPane(model, lower) }

    val upperMarked = model.selectedItems
    val lowerMarked = lower.items.filter { lower.marks.containsKey(it.path) }
    val marked = if (active == 0) upperMarked else lowerMarked
    val target = if (active == 0) lower.path else model.currentPath
    val functions = listOf(
        PaneFunction(Icons.Outlined.ContentCopy, R.string.copy_to, marked.isNotEmpty(), false, {
            operations.copyMoveInto(marked, target, true)
            clearMarks(model, lower)
        }),
        PaneFunction(Icons.AutoMirrored.Outlined.DriveFileMove, R.string.move_to, marked.isNotEmpty(), false, {
            onMove(marked, target)
            clearMarks(model, lower)
        }),
        PaneFunction(Icons.Outlined.Info, R.string.properties, marked.isNotEmpty(), false, { onInfo(marked) }),
        PaneFunction(Icons.Outlined.Delete, R.string.delete, marked.isNotEmpty(), true, {
            onDialog(FileDialog.Delete(marked))
        }),
    )

    val upper: @Composable (Modifier) -> Unit = { modifier ->
        Pane(
            model.currentPath, model.displayPath(model.currentPath), model.items, model.isLoading && model.items.isEmpty(), null, active == 0,
            { active = 0 }, { model.goUp() }, { model.refresh() }, { model.requestVaultUnlock(it) }, modifier,
        ) { entry, isNarrow ->
            PaneRow(
                entry, model.selection.containsKey(entry.path), isNarrow, model.deletionMarks?.markOf(entry.path) != null,
                { if (model.selection.isNotEmpty()) toggle(model.selection, entry) else onItemClick(entry) },
                { toggle(model.selection, entry) },
            )
        }
    }
    val lowerPane: @Composable (Modifier) -> Unit = { modifier ->
        Pane(
            lower.path, model.displayPath(lower.path), lower.items, lower.isLoading && lower.items.isEmpty(), lower.error, active == 1,
            { active = 1 }, { lower.open(getParentPath(lower.path)) }, { loadPane(model, lower) },
            { model.requestVaultUnlock(it) }, modifier,
        ) { entry, isNarrow ->
            val toggleLower = { if (lower.marks.remove(entry.path) == null) lower.marks[entry.path] = true }
            PaneRow(
                entry, lower.marks.containsKey(entry.path), isNarrow, model.deletionMarks?.markOf(entry.path) != null,
                { if (lower.marks.isNotEmpty()) toggleLower() else openEntry(lower, onOpenFile, entry) },
                toggleLower,
            )
        }
    }
    val bar: @Composable () -> Unit = {
        FunctionBar(
            functions, marked, if (active == 0) model.items.size else lower.items.size, sideBySide,
            { place -> navigatePickedPlace(active, model, lower, place) },
            { swap(model.currentPath, model.selection, model, lower) }, onSearch,
        )
    }
    val modifier = Modifier.fillMaxSize().padding(padding).padding(bottom = bottomSpace)
    if (sideBySide) {
        Row(modifier) {
            upper(Modifier.weight(1f))
            Column(Modifier.weight(1f)) {
                bar()
                lowerPane(Modifier.weight(1f))
            }
        }
    } else {
        Column(modifier) {
            upper(Modifier.weight(1f))
            bar()
            lowerPane(Modifier.weight(1f))
        }
    }
}

/** Loads the lower pane unless a transfer runs; a trust decision it meets goes to the model's prompt. */
internal fun loadPane(model: FileBrowserModel, lower: PaneState) {
    if (model.transferRunning) return
    lower.load { decision -> model.trustPrompt = decision }
}

/** A folder opens in the lower pane itself; a file opens with its folder's entries beside it. */
internal fun openEntry(pane: PaneState, onOpenFile: (FileEntry, List<FileEntry>) -> Unit, entry: FileEntry) {
    if (entry.isDirectory) pane.open(entry.path) else onOpenFile(entry, pane.items)
}

/** Opens a picked place in the active pane (0 = the browser's own, else the lower one). */
internal fun navigatePickedPlace(index: Int, model: FileBrowserModel, pane: PaneState, place: String) {
    if (index == 0) model.open(place) else pane.open(place)
}

/** Swaps the panes' folders; the browser's marks go, as they belong to the folder it leaves. */
internal fun swap(upperPath: String, upperMarks: SnapshotStateMap<String, FileEntry>, model: FileBrowserModel, lower: PaneState) {
    upperMarks.clear()
    model.open(lower.path)
    lower.open(upperPath)
}

/** Marks [item], or unmarks it when it is marked. */
internal fun toggle(marks: SnapshotStateMap<String, FileEntry>, item: FileEntry) {
    if (marks.remove(item.path) == null) marks[item.path] = item
}

private fun clearMarks(model: FileBrowserModel, lower: PaneState) {
    model.clearSelection()
    lower.marks.clear()
}

/** One pane: its path with an up key, then its entries, the loading state or the error with a retry. */
@Composable
private fun Pane(
    path: String,
    shownPath: String,
    items: List<FileEntry>,
    loading: Boolean,
    error: String?,
    isActive: Boolean,
    onActivate: () -> Unit,
    onUp: () -> Unit,
    onRetry: () -> Unit,
    onUnlock: (String) -> Unit,
    modifier: Modifier,
    row: @Composable (FileEntry, Boolean) -> Unit,
) {
    val activateState = rememberUpdatedState(onActivate)
    val colors = MaterialTheme.colorScheme
    Column(
        modifier
            .background(if (isActive) colors.surfaceContainer else colors.surface)
            .pointerInput(Unit) { awaitEachGesture { awaitPaneTap(activateState) } },
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onUp) { Icon(Icons.Outlined.ArrowUpward, stringResource(R.string.go_up)) }
            Text(
                shownPath, Modifier.weight(1f), style = MaterialTheme.typography.labelLarge, maxLines = 1,
                overflow = TextOverflow.StartEllipsis,
            )
        }
        HorizontalDivider()
        Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            when {
                error != null -> PaneError(path, error, onRetry, onUnlock)
                loading -> Text("…")
                items.isEmpty() -> Text(stringResource(R.string.folder_empty))
                else -> LazyColumn(Modifier.fillMaxSize()) {
                    items(items.size, PaneItemKeyLookup({ it.path }, items)) { index -> row(items[index], false) }
                }
            }
        }
    }
}

/** A pane's error with a retry; in a locked vault, its unlock instead. */
@Composable
private fun PaneError(path: String, error: String, onRetry: () -> Unit, onUnlock: (String) -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(error, Modifier.padding(16.dp))
        val vault = if (isVaultPath(path)) getVaultLocation(path) else null
        if (vault != null && !VaultSessions.isUnlocked(vault)) {
            TextButton(onClick = { onUnlock(vault) }) { Text(stringResource(R.string.vault_unlock)) }
        } else {
            TextButton(onClick = onRetry) { Text(stringResource(R.string.folder_try_again)) }
        }
    }
}

/** One entry of a pane: a tap opens it (or toggles while anything is marked), a long press marks it. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun PaneRow(
    entry: FileEntry,
    marked: Boolean,
    isNarrow: Boolean,
    deletionMarked: Boolean,
    onTap: () -> Unit,
    onToggle: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    Row(
        Modifier
            .fillMaxWidth()
            .background(if (marked) colors.secondaryContainer else Color.Transparent)
            .combinedClickable(onLongClick = onToggle, onClick = onTap)
            .padding(horizontal = 12.dp, vertical = if (isNarrow) 4.dp else 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(if (entry.isDirectory) Icons.Outlined.Folder else Icons.Outlined.InsertDriveFile, null)
        Text(
            entry.name, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis,
            color = if (deletionMarked) colors.error else colors.onSurface,
        )
        if (!entry.isDirectory) Text(formatSize(entry.size), style = MaterialTheme.typography.labelSmall)
    }
}

/** The keys between the panes, with the marked entries' count and size. */
@Composable
private fun FunctionBar(
    functions: List<PaneFunction>,
    marked: List<FileEntry>,
    total: Int,
    sideBySide: Boolean,
    onPlace: (String) -> Unit,
    onSwap: () -> Unit,
    onSearch: () -> Unit,
) {
    val context = LocalContext.current
    var placesShown by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceContainerHigh)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            functions.forEach { functionButton(it) }
            Box(Modifier.weight(1f))
            Box {
                IconButton(onClick = { placesShown = true }) {
                    Icon(Icons.Outlined.Place, stringResource(R.string.dual_pick_place))
                }
                DropdownMenu(placesShown, { placesShown = false }) {
                    val places = listOf(context.internalStorage, context.removableStorage).filter { it.isNotEmpty() }
                    places.forEach { place ->
                        DropdownMenuItem({ Text(place) }, { placesShown = false; onPlace(place) })
                    }
                }
            }
            IconButton(onClick = onSwap) {
                Icon(if (sideBySide) Icons.Outlined.SwapHoriz else Icons.Outlined.SwapVert, stringResource(R.string.dual_swap))
            }
            IconButton(onClick = onSearch) { Icon(Icons.Outlined.Search, stringResource(R.string.dual_search)) }
        }
        if (marked.isNotEmpty()) {
            Text(
                stringResource(R.string.dual_marked_summary, marked.size, total, formatSize(marked.sumOf { it.size })),
                Modifier.padding(horizontal = 16.dp, vertical = 2.dp), style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

@Composable
private fun RowScope.functionButton(function: PaneFunction) {
    IconButton(onClick = { function.onClick() }, enabled = function.enabled) {
        Icon(
            function.icon, stringResource(function.label),
            tint = if (function.isDestructive && function.enabled) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
        )
    }
}

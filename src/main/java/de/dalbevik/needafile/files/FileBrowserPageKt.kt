/*
 * Renders a folder listing or search results with pull-to-refresh, pinch zoom and a top progress
 * bar, and passes the list itself to FileBrowserPageContent. Entries come from the model's search
 * results or items. Entries marked as gone are dropped, the rest are optionally grouped, and a
 * key-to-label map for scroll labels is built before everything reaches the content composable.
 * While a folder change is loading, the page either keeps the previous list or shows an empty one.
 * Drag selection uses one remembered DragSelection, and opening an entry calls onOpen and then
 * starts that selection.
 */
@file:JvmName("FileBrowserPageKt")

package de.dalbevik.needafile.files

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import de.dalbevik.design.components.RefreshBox
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.settings.getConfig
import kotlinx.coroutines.delay
import unnamed.hd4
import unnamed.v54
import unnamed.zt3

@Composable
fun FileBrowserPage(
    model: FileBrowserModel,
    padding: v54,
    ctx: zt3,
    folderHeaderHeight: Dp,
    onSelect: (FileEntry) -> Unit,
    onOpen: (FileEntry) -> Unit,
    onDelete: (FileEntry, String) -> Unit,
    onEmptyBin: ((FileEntry, String) -> Unit)? = null,
    onOpenInNewTab: (FileEntry, String) -> String? = { _, _ -> null },
    onShowDetails: (FileEntry, String) -> Unit = { _, _ -> },
) {
    val localContext = LocalContext.current
    val currentFolder = model.currentPath
    val isSearchResult = model.searchResults != null
    // True only outside search when the loaded items belong to a path other than the current
    // folder, meaning the current folder's items have not arrived yet.
    val isLoaded = !isSearchResult && model.itemsPath != currentFolder
    // Keyed on the folder, so every navigation resets the flag and restarts the timer below.
    var waitedLong by remember(currentFolder) { mutableStateOf(false) }
    LaunchedEffect(currentFolder) {
        // Once 300 ms pass in the same folder, a load that is still running switches to an empty
        // list instead of the previous one. Before that, a load within the same location root
        // keeps the old rows; a load into another root empties the list at once.
        delay(300L)
        waitedLong = true
    }
    // While a folder in the same location loads, keep showing the previous
    // list for a short moment instead of switching to an empty one.
    val showSkeleton = isLoaded &&
        (waitedLong ||
            !model.isLoading ||
            model.locationRoot(model.itemsPath) != model.locationRoot(currentFolder))
    val marks = model.deletionMarks
    // Rows below are remembered against this count and the source, so they are refiltered whenever
    // either changes.
    val goneCount = marks?.gone?.size ?: 0
    val source = if (showSkeleton) {
        emptyList<FileEntry>()
    } else {
        model.searchResults ?: model.items
    }
    // Drops entries whose path is in the gone set; with no marks or an empty set the source list
    // is used as is.
    val rows = remember(source, goneCount) {
        if (marks != null && goneCount != 0) {
            source.filterNot { it.path in marks.gone }
        } else {
            source
        }
    }

    val bottomPadding = padding.d()
    val collapsibleHeader = padding.a() + PillSpace + folderHeaderHeight
    val haptic = LocalHapticFeedback.current
    val mode = model.view
    val zoomLevel = mode.groupBy
    // Grouping applies only to folder listings whose grouping is not NONE; null means the flat
    // rows are shown.
    val groupedEntries = remember(rows, zoomLevel, isSearchResult) {
        if (!isSearchResult && mode.groupBy != GroupBy.NONE) {
            groupEntries(localContext, rows, mode.groupBy, model.sorting)
        } else {
            null
        }
    }

    // Per-folder sorting read from the stored config, reread when the folder or its items change.
    val initialColumns = remember(model.items, currentFolder) {
        getConfig(localContext).getFolderSorting(currentFolder)
    }
    // Search results always take scroll labels for sort value 1, while folders use the model's
    // current sorting.
    val closeSortingMenu = if (isSearchResult) 1 else model.sorting
    val popUpSyntax = groupedEntries
    // In grouped mode, the header key "group:<key>" and every item path in the group all map to
    // that group's label. In the flat list, each non-title entry path maps to its scrollLabel for
    // the active sorting. Example: a group "A" holding paths p1 and p2 adds three entries.
    val listMatchString = remember(rows, groupedEntries, closeSortingMenu) {
        val labels = HashMap<Any, String>()
        if (popUpSyntax != null) {
            for (group in popUpSyntax) {
                labels["group:${group.key}"] = group.label
                val iterator = group.items.iterator()
                while (iterator.hasNext()) {
                    labels[iterator.next().path] = group.label
                }
            }
        } else {
            for (entry in rows) {
                if (!entry.isSectionTitle) {
                    labels[entry.path] = scrollLabel(entry, closeSortingMenu)
                }
            }
        }
        labels
    }
    // Returns null for keys with no label, such as section titles in the flat list.
    val labelOf = remember(listMatchString) { { key: Any -> listMatchString[key] } }

    val selection = remember { DragSelection() }
    // Drag selection follows the display order, so items inside collapsed groups are left out.
    val selectableOrder = popUpSyntax?.filter { !model.isGroupCollapsed(it.key) }?.flatMap { it.items } ?: rows
    // onOpen runs first, so begin reads model.selection after onOpen has run.
    val tapBack = remember(onOpen, model) {
        { entry: FileEntry ->
            onOpen(entry)
            selection.begin(entry, model.selection)
        }
    }
    // Differs from collapsibleHeader only by using PillArea instead of PillSpace.
    val state = padding.a() + PillArea + folderHeaderHeight

    Box(Modifier.fillMaxSize()) {
        // Pull-to-refresh is off during search and while selecting.
        val refreshEnabled = !isSearchResult && !model.isSelecting
        val onRefresh = remember(model) { { model.refresh() } }
        RefreshBox(false, onRefresh, Modifier.fillMaxSize(), refreshEnabled, bottomPadding) {
            // Haptic feedback fires only when changeZoom returns true.
            val onZoom = remember(model, haptic) {
                { steps: Int ->
                    if (model.changeZoom(steps)) {
                        (haptic as hd4).a(26)
                    }
                }
            }
            // Pinch zoom is enabled only for folder listings.
            BoxWithConstraints(Modifier.fillMaxSize().pinchSteps(!isSearchResult, onZoom)) {
                FileBrowserPageContent(
                    isSearchResult,
                    mode,
                    model,
                    currentFolder,
                    bottomPadding,
                    collapsibleHeader,
                    selection,
                    selectableOrder,
                    state,
                    ctx,
                    onDelete,
                    popUpSyntax,
                    rows,
                    marks,
                    onSelect,
                    tapBack,
                    labelOf,
                    onEmptyBin,
                    onOpenInNewTab,
                    onShowDetails,
                    initialColumns,
                    padding,
                    this,
                )
            }
        }
        // Appears only while a non-empty list is on screen, so an empty loading page shows no bar;
        // it is offset from the top by padding.d().
        AnimatedVisibility(
            (model.isLoading || model.isSearching) && !rows.isEmpty(),
            Modifier.align(Alignment.TopCenter).padding(top = bottomPadding),
            fadeIn(),
            fadeOut(),
        ) {
            LinearProgressIndicator()
        }
    }
}

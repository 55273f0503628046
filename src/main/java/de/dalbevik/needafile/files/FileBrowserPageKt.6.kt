/*
 * Builds parts of the file browser screen from a FileBrowserModel: a footer that picks one status
 * view to show below the list, a scrolling row of tab chips, and helpers for the sizes of detail
 * rows and for emitting grouped entries. StatusFooter checks the model's flags in a fixed order,
 * so only the first state that matches is drawn. emitGroups passes entries to callbacks from the
 * caller, so the caller decides how headers and rows are drawn.
 */
package de.dalbevik.needafile.files

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.EmptyState
import de.dalbevik.design.components.LoadingState
import de.dalbevik.design.components.SignalCircularProgressIndicator
import de.dalbevik.design.components.TabChip
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.launchSystemFileManager
import de.dalbevik.needafile.core.restrictedFolderUri
import de.dalbevik.needafile.remote.isRemotePath
import unnamed.al1
import unnamed.gq1
import unnamed.jy4
import unnamed.ml6
import unnamed.q92
import unnamed.yk1
import unnamed.zn1

val PillSpace: Float = 72f

// Shows what belongs below the file list: a progress indicator, a loading hint or an empty state.
@Composable
fun StatusFooter(
    model: FileBrowserModel,
    isFolderBrowser: Boolean,
    vaultUnlocked: Boolean,
) {
    val path = model.currentPath
    // The first true branch wins, so the order sets the priority: a folder that is both restricted
    // and has a loadError shows the restricted message, and searching hides everything below it.
    when {
        // When this is not a folder browser, nothing is drawn.
        !isFolderBrowser -> Unit
        model.isSearching ->
            Box(
                Modifier.fillMaxWidth().padding(48.dp),
                contentAlignment = Alignment.Center,
            ) {
                SignalCircularProgressIndicator()
            }
        model.isLoading ->
            LoadingState(
                label = stringResource(
                    R.string.folder_opening,
                    model.breadcrumbs(path).first().label,
                ),
                icon = locationIcon(model.locationKind(path)),
            )
        // An unlocked vault shows the no-items view before the restricted and error cases are
        // checked.
        vaultUnlocked ->
            EmptyState(
                icon = zn1.v(),
                title = stringResource(R.string.no_items_found),
            )
        model.isRestrictedFolder -> {
            val activity = LocalActivity.current
            EmptyState(
                icon = zn1.p(),
                title = stringResource(R.string.folder_restricted_title),
                body = stringResource(R.string.folder_restricted_message),
                // Without an activity the system file manager cannot be launched.
                action = if (activity == null) null else {
                    {
                        jy4.e({
                            // currentPath is read when the button is clicked, not when the footer
                            // was composed.
                            activity.launchSystemFileManager(restrictedFolderUri(activity, model.currentPath))
                        }) {
                            Text(stringResource(R.string.open_in_system_file_manager))
                        }
                    }
                },
            )
        }
        model.loadError != null ->
            EmptyState(
                icon = if (path.isRemotePath()) ml6.A() else gq1.z(),
                title = stringResource(R.string.folder_open_failed, model.breadcrumbs(path).first().label),
                body = model.loadError,
                action = {
                    jy4.e({ model.refresh() }) {
                        Text(stringResource(R.string.retry))
                    }
                },
            )
        // While the model waits for an answer, nothing is drawn, so the empty-folder view does not
        // appear too soon.
        model.waitsForAnswer -> Unit
        else ->
            EmptyState(
                icon = yk1.J(),
                title = stringResource(R.string.folder_empty),
            )
    }
}

// Horizontal row of chips: the places tab followed by one item per open tab.
@Composable
fun TabsRow(
    model: FileBrowserModel,
    content: q92,
    modifier: Modifier = Modifier,
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
    ) {
        // The fixed key keeps the places chip's identity steady as tabs are added or removed.
        item(key = "places") {
            TabChip(
                stringResource(R.string.places),
                model.showsPlaces,
                { model.showPlaces() },
                icon = al1.U(),
            )
        }
        // toList takes a copy of the tabs, and content gets each tab together with its position.
        itemsIndexed(model.tabs.toList()) { index, tab ->
            content(index, tab)
        }
    }
}

/**
 * Density code 0 gives 24, code 2 gives 40, and any other value, such as 1, gives 32.
 */
private fun detailsIconSize(density: Int): Float {
    if (density != 0) {
        if (density != 2) {
            return 32.0F
        }
        return 40.0F
    }
    return 24.0F
}

/**
 * This uses the same codes as detailsIconSize: 0 gives 48, 2 gives 64, and any other value gives
 * 52.
 */
private fun detailsRowHeight(density: Int): Float {
    if (density != 0) {
        if (density != 2) {
            return 52.0F
        }
        return 64.0F
    }
    return 48.0F
}

// Without groups all entries are emitted at once; otherwise each group gets a header
// and, unless collapsed, its entries.
private fun emitGroups(
    groups: List<EntryGroup>?,
    entries: List<FileEntry>,
    model: FileBrowserModel,
    emitHeader: (EntryGroup) -> Unit,
    emitEntries: (List<FileEntry>) -> Unit,
) {
    // A null list means the entries are not grouped, while an empty list of groups emits nothing
    // at all.
    if (groups == null) {
        emitEntries(entries)
        return
    }
    for (group in groups) {
        emitHeader(group)
        // A collapsed group still shows its header, so the user can open it again.
        if (!model.isGroupCollapsed(group.key)) {
            emitEntries(group.items)
        }
    }
}

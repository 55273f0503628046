/*
 * Chooses and wires the content shown on each page of the home pager. homePageContent maps the
 * page index to a HomePage entry. For the files page it picks one layout in a fixed order of
 * checks: the model's places flag, the pick request, active search results, the chosen browser
 * layout and the tile flag. Each page gets callbacks built with remember and keyed on the values
 * they capture, and those callbacks feed shared state holders such as the dialog, tab-path, server
 * and revision states. The private actions at the end hold the multi-step work behind some of
 * those callbacks.
 */
package de.dalbevik.needafile.home

import de.dalbevik.design.components.CardMenu
import de.dalbevik.design.components.PillScrollBehavior
import de.dalbevik.design.components.SearchState
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.files.BrowserLayout
import de.dalbevik.needafile.files.DualPanePage
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.files.FileBrowserPage
import de.dalbevik.needafile.files.FileDialog
import de.dalbevik.needafile.files.FileOperations
import de.dalbevik.needafile.files.OutlinePage
import de.dalbevik.needafile.files.PlacesPage
import de.dalbevik.needafile.files.TabPathRequest
import de.dalbevik.needafile.files.TablePage
import de.dalbevik.needafile.pick.PickRequest
import de.dalbevik.needafile.remote.RemoteServer
import de.dalbevik.needafile.remote.ServerCategory
import de.dalbevik.needafile.servers.ServersPage
import de.dalbevik.needafile.vault.VaultsPage
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.cq4
import unnamed.fp3
import unnamed.jq3
import unnamed.mu0
import unnamed.o64
import unnamed.v54
import unnamed.y64

/** Content of one page of the home pager. */
@Composable
private fun o64.homePageContent(
    page: Int,
    model: FileBrowserModel,
    contentPadding: v54,
    behavior: PillScrollBehavior,
    withBottomInset: Boolean,
    placesWithoutInset: Boolean,
    searchState: SearchState,
    activity: HomeActivity,
    pickRequest: PickRequest?,
    browserLayout: BrowserLayout,
    headerHeight: Dp,
    outlineEntries: List<FileEntry>?,
    operations: FileOperations,
    dualPaneSetting: Boolean,
    pageState: jq3,
    lastPageState: jq3,
    pagerState: y64,
    scope: mu0,
    serverRevision: fp3,
    tabPathRequestState: jq3,
    serverDialogState: jq3,
    fileDialogState: jq3,
    progressState: jq3,
    pendingOpenState: jq3,
    selectedServerState: jq3,
    serverCategoryState: jq3,
) {
    // The page index must lie within HomePage.entries; an index past the last entry throws here
    // instead of reaching the else branch.
    when (HomePage.entries[page]) {
        // Branches are tested top to bottom, so places wins over everything. Outline, dual and
        // table layouts are used only when there is no pick request and no search results, and
        // table also needs the tile flag off. Every other case, including any pick or search,
        // falls back to FileBrowserPage.
        HomePage.FILES ->
            if (model.showsPlaces) {
                // Bottom space is 80dp only when the bottom inset is wanted and places are not
                // told to skip it, so either flag can drop it to 0dp. Unlike the file layouts, no
                // header height is added here.
                PlacesPage(
                    model,
                    contentPadding,
                    behavior.nestedScrollConnection,
                    if (!withBottomInset || placesWithoutInset) 0.dp else 80.dp,
                    readRevision(serverRevision),
                    remember { { index: Int, path: cq4 -> openTabPath(tabPathRequestState, TabPathRequest(index, path)) } },
                    remember(searchState, activity) {
                        { showServerDialog(searchState, activity, serverDialogState, null, true) }
                    },
                    remember(model, activity) { { createVault(model, activity, fileDialogState) } },
                )
            } else if (pickRequest == null && model.searchResults == null && browserLayout == BrowserLayout.OUTLINE) {
                // Bottom space is the inset plus the header height, e.g. 80dp + a 56dp header =
                // 136dp, or just 56dp without the inset. While outlineEntries is null the path set
                // is empty and progress is 0f; progress is read only once entries exist.
                OutlinePage(
                    model,
                    contentPadding,
                    behavior.nestedScrollConnection,
                    (if (withBottomInset) 80.dp else 0.dp) + headerHeight,
                    outlineEntries.orEmpty().mapTo(HashSet<String>()) { it.path },
                    if (outlineEntries != null) readProgress(progressState) else 0f,
                    remember(model, pickRequest, activity, operations) {
                        { entry: FileEntry -> openEntry(model, pickRequest, activity, operations, pendingOpenState, entry) }
                    },
                    remember(pickRequest, model) { { entry: FileEntry -> pickEntry(pickRequest, model, entry) } },
                    remember { { dialog: FileDialog -> selectDialogItem(fileDialogState, dialog) } },
                    remember { { index: Int, path: cq4 -> openTabPath(tabPathRequestState, TabPathRequest(index, path)) } },
                )
            } else if (pickRequest == null && model.searchResults == null && browserLayout == BrowserLayout.DUAL) {
                // Dual pane gets only the 80dp or 0dp inset, with no header height and no nested
                // scroll connection. Moved entries go to transferToPane with the target string,
                // and Info dialogs are built from the chosen entries.
                DualPanePage(
                    model,
                    operations,
                    contentPadding,
                    if (withBottomInset) 80.dp else 0.dp,
                    dualPaneSetting,
                    remember(searchState) { { openSearch(searchState) } },
                    remember(model, pickRequest, activity, operations) {
                        { entry: FileEntry -> openEntry(model, pickRequest, activity, operations, pendingOpenState, entry) }
                    },
                    remember(activity, operations) {
                        { entries: List<FileEntry>, target: String -> transferToPane(activity, operations, entries, target) }
                    },
                    remember { { entries: List<FileEntry> -> selectDialogItemAction(fileDialogState, entries) } },
                    remember { { dialog: FileDialog -> selectDialogItem(fileDialogState, dialog) } },
                )
            } else if (pickRequest == null && model.searchResults == null && browserLayout == BrowserLayout.TABLE &&
                !model.showsTiles
            ) {
                // Callbacks with no remember keys, like the tab-path one, capture their state
                // holders once for the life of this composition slot.
                TablePage(
                    model,
                    contentPadding,
                    behavior.nestedScrollConnection,
                    (if (withBottomInset) 80.dp else 0.dp) + headerHeight,
                    remember(model, pickRequest, activity, operations) {
                        { entry: FileEntry -> openEntry(model, pickRequest, activity, operations, pendingOpenState, entry) }
                    },
                    remember(pickRequest, model) { { entry: FileEntry -> pickEntry(pickRequest, model, entry) } },
                    remember { { index: Int, path: cq4 -> openTabPath(tabPathRequestState, TabPathRequest(index, path)) } },
                )
            } else {
                // The rename check passes the entry's parent folder, taken as everything before
                // the last '/', so "/docs/a.txt" gives "/docs"; a path with no '/' is passed
                // whole. The card menu lambda is not remembered, so a new instance is built on
                // each recomposition.
                FileBrowserPage(
                    model,
                    contentPadding,
                    behavior.nestedScrollConnection,
                    (if (withBottomInset) 80.dp else 0.dp) + headerHeight,
                    remember(model, pickRequest, activity, operations) {
                        { entry: FileEntry -> openEntry(model, pickRequest, activity, operations, pendingOpenState, entry) }
                    },
                    remember(pickRequest, model) { { entry: FileEntry -> pickEntry(pickRequest, model, entry) } },
                    remember { { index: Int, path: cq4 -> openTabPath(tabPathRequestState, TabPathRequest(index, path)) } },
                    // The card menu is only offered while no pick request is active.
                    if (pickRequest == null) { { cardMenu(model, operations) } } else null,
                    remember(operations) {
                        { entry: FileEntry, newName: String ->
                            operations.validateNewName(entry.path.substringBeforeLast('/'), newName, entry.name)
                        }
                    },
                    remember(model, operations) {
                        { entry: FileEntry, newName: String -> renameEntryAction(model, operations, entry, newName) }
                    },
                )
            }
        // The last argument is the selected server's id, or null when none is selected. The
        // revision read here is the same value that the refresh and bump callbacks raise by one.
        HomePage.SERVERS ->
            ServersPage(
                readRevision(serverRevision),
                contentPadding,
                behavior.nestedScrollConnection,
                remember(pageState, lastPageState, pagerState, scope, model) {
                    { server: RemoteServer ->
                        openServerAction(model, pagerState, scope, pageState, lastPageState, server)
                    }
                },
                remember(searchState, activity) {
                    { server: RemoteServer -> showServerDialog(searchState, activity, serverDialogState, server, false) }
                },
                remember { { server: RemoteServer -> writeServer(selectedServerState, server) } },
                remember(searchState, activity) {
                    { showServerDialog(searchState, activity, serverDialogState, null, false) }
                },
                remember(model) { { refreshServersAction(model, serverRevision) } },
                remember {
                    { category: ServerCategory -> serverCategoryAction(selectedServerState, serverCategoryState, category) }
                },
                remember { { setRevisionAction(serverRevision, readRevision(serverRevision) + 1) } },
                readServer(selectedServerState)?.id,
            )
        // Vault creation uses the same createVault call as the places page, and both write through
        // fileDialogState.
        HomePage.VAULTS ->
            VaultsPage(
                model,
                contentPadding,
                behavior.nestedScrollConnection,
                remember(model) { { vaultPath: String -> openVault(model, vaultPath) } },
                remember(model, activity) { { createVault(model, activity, fileDialogState) } },
                remember { { dialog: FileDialog -> selectDialogItem(fileDialogState, dialog) } },
            )
        // The remaining page draws nothing of its own here.
        else -> {}
    }
}

/**
 * Wraps the chosen entries in an Info dialog and hands it to the same selection path used for the
 * other dialogs.
 */
private fun selectDialogItemAction(fileDialogState: jq3, entries: List<FileEntry>) {
    selectDialogItem(fileDialogState, FileDialog.Info(entries))
}

/**
 * Single named action through which callers set the server revision.
 */
private fun setRevisionAction(serverRevision: fp3, revision: Int) = writeRevision(serverRevision, revision)

/**
 * Ends a rename. The trimmed name is used both for the comparison and as the new name.
 */
private fun renameEntryAction(
    serverModel: FileBrowserModel,
    cardOperations: FileOperations,
    it: FileEntry,
    newName: String,
) {
    // The renaming marker is cleared first, whether or not a rename follows.
    serverModel.renaming = null
    // Example: for name "a.txt", the input " a.txt " trims to an equal name, so nothing is
    // renamed, while "b.txt " renames the entry to "b.txt". Only surrounding whitespace is
    // ignored.
    if (newName.trim() != it.name) {
        cardOperations.renameTo(it, newName.trim())
    }
}

/**
 * Opens a remote server by switching the pager to the files page and opening the server's start
 * path in a tab of the shared model.
 */
private fun openServerAction(
    serverModel: FileBrowserModel,
    pagerState: y64,
    scope: mu0,
    pageState: jq3,
    lastPageState: jq3,
    it: RemoteServer,
) {
    // The switch to FILES is requested before the tab is opened.
    showPage(pagerState, scope, pageState, lastPageState, HomePage.FILES)
    serverModel.openInTab(it.startPath)
}

/**
 * Refreshes the server names on the model, then raises the revision by one.
 */
private fun refreshServersAction(serverModel: FileBrowserModel, serverRevision: fp3) {
    serverModel.refreshServerNames()
    // Example: a revision of 3 becomes 4, so every refresh leaves serverRevision holding a new
    // value.
    setRevisionAction(serverRevision, readRevision(serverRevision) + 1)
}

/**
 * Picking a category clears the selected server before handing the category on.
 */
private fun serverCategoryAction(selectedServer: jq3, serverCategory: jq3, it: ServerCategory) {
    // Passing null here means the id given to ServersPage comes from readServer returning nothing
    // until another server is written.
    writeServer(selectedServer, null)
    readCategory(serverCategory, it)
}

/*
 * Top-level handlers for the home screen that turn taps, long taps, menu entries and search
 * actions into changes on the FileBrowserModel, the server and category stores, and state holders
 * passed in as jq3 and fp3 values. A dialog is shown by storing a dialog value in its holder and
 * closed by storing null. Every path that changes stored servers or categories writes the store
 * first and then raises the refresh count in fp by one. Switching pages always clears the settings
 * flag and the settings sub-page together before the pager moves.
 */
package de.dalbevik.needafile.home

import de.dalbevik.design.components.PillScrollBehavior
import de.dalbevik.design.components.SearchState
import de.dalbevik.needafile.R
import de.dalbevik.needafile.archive.archiveRootPath
import de.dalbevik.needafile.archive.isArchiveFile
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.hideKeyboard
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.files.FileDialog
import de.dalbevik.needafile.files.FileOperations
import de.dalbevik.needafile.files.InfoFold
import de.dalbevik.needafile.files.isVirtualPath
import de.dalbevik.needafile.pick.PickDialog
import de.dalbevik.needafile.pick.PickRequest
import de.dalbevik.needafile.pick.onFileTapped
import de.dalbevik.needafile.pick.returnPickedFiles
import de.dalbevik.needafile.pick.saveHere
import de.dalbevik.needafile.remote.RemoteConnections
import de.dalbevik.needafile.remote.RemoteServer
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.ServerCategoriesStore
import de.dalbevik.needafile.remote.ServerCategory
import de.dalbevik.needafile.servers.CategoryDialog
import de.dalbevik.needafile.servers.ServerEditorRequest
import de.dalbevik.needafile.servers.ServerForm
import de.dalbevik.needafile.settings.config
import de.dalbevik.needafile.transfer.TransferClipboard
import de.dalbevik.needafile.transfer.TransferManager
import de.dalbevik.needafile.vault.isVaultPath
import de.dalbevik.needafile.viewer.Viewers
import kotlinx.coroutines.launch
import unnamed.e61
import unnamed.ec1
import unnamed.fp3
import unnamed.gv2
import unnamed.hk1
import unnamed.jq3
import unnamed.lc
import unnamed.mu0
import unnamed.y64

/**
 * Saves the picked document into the folder currently shown.
 */
private fun saveHere(
    activity: HomeActivity,
    request: PickRequest,
    model: FileBrowserModel,
    jq: jq3,
) {
    // Saves into model.currentPath as read at the moment of the call, and any dialog the save
    // produces is routed into the picker dialog holder.
    saveHere(activity, request, model.currentPath) { dialog -> pickDialogClosed(jq, dialog) }
}

/** Shows [pickDialog] as the current picker dialog. */
private fun pickDialogClosed(jq: jq3, pickDialog: PickDialog) {
    val dialog = pickDialog
    setPickDialog(jq, dialog)
}

/** Hands the paths of the selected entries back to the requesting app. */
private fun returnSelection(
    activity: HomeActivity,
    model: FileBrowserModel,
) {
    returnPickedFiles(activity, model.selectedItems.map { it.path })
}

/** Opens the settings. */
private fun openSettingsFromSearch(
    state: SearchState,
    activity: HomeActivity,
    jq: jq3,
    settingsPage: jq3,
) {
    openSettings(state, activity, jq, settingsPage)
}

/**
 * Shows the options dialog by storing FileDialog.Options in the file dialog holder held by jq.
 */
private fun openOptionsDialog(jq: jq3) {
    setFileDialog(jq, FileDialog.Options)
}

/** Locks [vaultPath] and confirms with a toast. */
private fun lockVaultAction(
    model: FileBrowserModel,
    vaultPath: String,
    activity: HomeActivity,
) {
    model.lockVault(vaultPath)
    activity.toast(R.string.vault_locked_toast)
}

/** Locks every open vault and confirms with a toast. */
private fun lockAllVaults(model: FileBrowserModel, activity: HomeActivity) {
    model.lockAllVaults()
    activity.toast(R.string.vaults_locked_toast)
}

private fun showFileDialog(jq: jq3, dialog: FileDialog) {
    setFileDialog(jq, dialog)
}

/** Opens the editor for a new server, with the flag of the editor request set. */
private fun addServerFromSearch(
    state: SearchState,
    activity: HomeActivity,
    jq: jq3,
) {
    // The only difference from addServer is the second ServerEditorRequest argument, true here and
    // false there.
    showServerDialog(state, activity, jq, null, true)
}

/** Opens the editor for a new server. */
private fun addServer(
    state: SearchState,
    activity: HomeActivity,
    jq: jq3,
) {
    showServerDialog(state, activity, jq, null, false)
}

private fun addCategory(jq: jq3) {
    setCategoryDialog(jq, CategoryDialog.New())
}

private fun showPageFromSelector(
    state: SearchState,
    scrollBehavior: PillScrollBehavior,
    activity: HomeActivity,
    y: y64,
    mu: mu0,
    jq: jq3,
    settingsPage: jq3,
    index: Int,
) {
    // Takes the page by its position in HomePage.entries, so index must lie in 0 until
    // entries.size or the lookup throws. The search is closed, the pill bar shown and the keyboard
    // hidden only after the page switch has been started.
    showPage(y, mu, jq, settingsPage, HomePage.entries[index])
    state.close()
    scrollBehavior.show()
    activity.hideKeyboard()
}

/** Collapses the expanded card. */
private fun collapseCard(model: FileBrowserModel) {
    model.setCardExpanded(false)
}

private fun createFileDialog(jq: jq3) {
    setFileDialog(jq, FileDialog.Create)
}

private fun selectAllEntries(model: FileBrowserModel) {
    model.selectAll()
}

private fun setSliderOffset(jq: jq3, gesture: ec1) {
    val offset = gesture
    setPillOffset(jq, offset.c)
}

/** Shows the Files page and opens the server's start path in a tab. */
private fun openServerFiles(
    model: FileBrowserModel,
    server: RemoteServer,
    y: y64,
    mu: mu0,
    jq: jq3,
    settingsPage: jq3,
) {
    // The page switch comes first so the settings are closed before the server's start path is
    // opened in a tab.
    showPage(y, mu, jq, settingsPage, HomePage.FILES)
    model.openInTab(server.startPath)
}

/** Opens the editor for the saved server to change its settings. */
private fun editServer(
    server: RemoteServer,
    state: SearchState,
    activity: HomeActivity,
    jq: jq3,
) {
    showServerDialog(state, activity, jq, server, false)
}

private fun confirmDeleteServer(
    server: RemoteServer,
    activity: HomeActivity,
    model: FileBrowserModel,
    fp: fp3,
) {
    deleteServer(activity, model, fp, server)
}

private fun clearServerDialog(jq: jq3) {
    setServerDialogTarget(jq, null)
}

/** Moves [server] into the chosen category (or back to "ungrouped" with ""). */
private fun saveServerCategory(
    activity: HomeActivity,
    server: RemoteServer,
    jq: jq3,
    fp: fp3,
    selected: String,
) {
    RemoteServersStore.setCategory(activity, hk1.P(server.id), selected)
    // Follow the move and open the server's new category ("" → the "-" ungrouped bucket).
    activity.config.openServerCategory = if (selected.isEmpty()) "-" else selected
    // Closes the move dialog before the refresh count is raised, so the store already holds the
    // new category when the count changes.
    setServerDialogTarget(jq, null)
    setRefreshCount(fp, getRefreshCount(fp) + 1)
}

/** Closes the move dialog and opens the new-category dialog pre-bound to [server]. */
private fun newCategoryForServer(server: RemoteServer, jq: jq3, categoryDialog: jq3) {
    setServerDialogTarget(jq, null)
    // Unlike addCategory, which passes no id, this passes the server's id to CategoryDialog.New.
    setCategoryDialog(categoryDialog, CategoryDialog.New(server.id))
}

private fun renameCategory(category: ServerCategory, jq: jq3) {
    setCategoryDialog(jq, CategoryDialog.Rename(category))
}

private fun moveCategory(
    activity: HomeActivity,
    category: ServerCategory,
    fp: fp3,
    by: Int,
) {
    // The step is passed to the store unchanged, and the refresh count is raised only after the
    // store call returns.
    ServerCategoriesStore.move(activity, category.id, by)
    setRefreshCount(fp, getRefreshCount(fp) + 1)
}

private fun deleteCategory(category: ServerCategory, jq: jq3) {
    setCategoryDialog(jq, CategoryDialog.Delete(category))
}

private fun clearCategoryTarget(jq: jq3) {
    setCategoryTarget(jq, null)
}

private fun setInfoFoldFromBool(jq: jq3, more: Boolean) {
    // true maps to MORE and false maps to DETAILS.
    setInfoFold(jq, if (more) InfoFold.MORE else InfoFold.DETAILS)
}

private fun toggleInfoFold(jq: jq3, infoFold: jq3) {
    // The fold is read from jq, while closing goes through the separate infoFold holder. From MORE
    // a toggle goes to DETAILS, and a second toggle from DETAILS closes the info.
    val fold = getInfoFold(jq)
    if (fold == InfoFold.DETAILS) {
        closeInfo(infoFold)
    } else {
        setInfoFold(jq, InfoFold.DETAILS)
    }
}

private fun collapseInfoFold(jq: jq3, infoFold: jq3) {
    // Matches toggleInfoFold for DETAILS (close) and MORE (back to DETAILS). It differs for any
    // other fold value: this closes the info, while toggleInfoFold sets DETAILS.
    val fold = getInfoFold(jq)
    if (fold == InfoFold.MORE) {
        setInfoFold(jq, InfoFold.DETAILS)
    } else {
        closeInfo(infoFold)
    }
}

/** Takes the info offset from the lower half of the packed size value. */
private fun setInfoOffsetFromSize(
    size: List<*>?,
    systemBottomPx: e61,
    jq: jq3,
    scrollBehavior: gv2,
) {
    val targets = size
    // size is only checked for null; its contents are never read.
    if (targets == null) return
    // The mask keeps the low 32 bits, so a packed value of 0x0000000500000010 yields 16. toInt
    // turns low halves of 0x80000000 and above into negative numbers.
    setInfoOffset(jq, systemBottomPx.V((scrollBehavior.a and 0xffffffffL).toInt()))
}

private fun pasteClipboard(operations: FileOperations) {
    operations.paste()
}

private fun cancelTransfers() {
    // The transfer and clipboard calls take no pane or model, so they act the same whichever pane
    // is shown.
    TransferManager.cancel()
}

private fun pauseTransfers() {
    TransferManager.pause()
}

private fun resumeTransfers() {
    TransferManager.resume()
}

private fun clearClipboard() {
    TransferClipboard.clear()
}

/** Creates a new vault. */
private fun createVaultFromMenu(
    model: FileBrowserModel,
    activity: HomeActivity,
    jq: jq3,
) {
    createVault(model, activity, jq)
}

/** Leaves the settings and clears the open sub-page. */
private fun leaveSettings(
    jq: jq3,
    settingsPage: jq3,
) {
    setSettingsOpen(jq, false)
    // The sub-page is cleared as well, so the next openSettings or showPage starts from no
    // sub-page.
    setSettingsPage(settingsPage, null)
}

private fun openSettings(
    state: SearchState,
    activity: HomeActivity,
    jq: jq3,
    settingsPage: jq3,
) {
    setSettingsOpen(jq, true)
    // The sub-page is reset to null, so the settings always open at their top level.
    setSettingsPage(settingsPage, null)
    state.close()
    activity.hideKeyboard()
}

/** Saves the server built from [form], refreshes the listings and closes the editor; if the request asks for it, the Files page opens the server's start path in a tab. */
private fun saveServer(
    tab: HomePage?,
    activity: HomeActivity,
    model: FileBrowserModel,
    behavior: PillScrollBehavior,
    fp: fp3,
    jq: jq3,
    y: y64,
    mu: mu0,
    jq2: jq3,
    settingsPage: jq3,
    dialog: ServerEditorRequest,
    form: ServerForm,
) {
    val existing = dialog
    // When form.build() returns null, nothing is stored and the editor stays open.
    val server = form.build() ?: return
    // A new server added on the servers page goes into the open category if that category still exists.
    if (existing.server == null && tab == HomePage.SERVERS) {
        val open = activity.config.openServerCategory
        // The remembered category id may belong to a category that was deleted since, so it is
        // used only if the store still lists it.
        if (ServerCategoriesStore.getCategories(activity).any { it.id == open }) {
            server.category = open
        }
    }
    activity.hideKeyboard()
    RemoteServersStore.upsert(activity, server)
    // RemoteConnections is told about the id only after the new settings are stored, followed by
    // the name refresh and the count bump.
    RemoteConnections.invalidate(server.id)
    model.refreshServerNames()
    setRefreshCount(fp, getRefreshCount(fp) + 1)
    setServerRequest(jq, null)
    behavior.show()
    // Only if openAfterwards is set on the request does the Files page open with the saved
    // server's start path in a tab.
    if (existing.openAfterwards) {
        showPage(y, mu, jq2, settingsPage, HomePage.FILES)
        model.openInTab(server.startPath)
    }
}

private fun showPage(
    y: y64,
    mu: mu0,
    jq: jq3,
    settingsPage: jq3,
    page: HomePage,
) {
    setSettingsOpen(jq, false)
    setSettingsPage(settingsPage, null)
    // The page's ordinal is used as the pager index, so the order of HomePage entries must match
    // the pager's page order. animateScrollToPage suspends, so it runs in a coroutine launched on
    // mu, and only when the target page differs.
    if (y.t.value != page.ordinal) mu.launch { y.animateScrollToPage(page.ordinal) }
}

private fun showServerDialog(
    state: SearchState,
    activity: HomeActivity,
    jq: jq3,
    server: RemoteServer?,
    expanded: Boolean,
) {
    state.close()
    activity.hideKeyboard()
    // The search is closed and the keyboard hidden before the request is stored. A null server
    // means a new server.
    setServerRequest(jq, ServerEditorRequest(server, expanded))
}

/*
 * Backs the home screen with small helpers and composable toolbar buttons. Most helpers are
 * one-line wrappers that read or write a jq3 state holder, or that pass a user action on to
 * FileBrowserModel. Each holder carries one kind of value, such as a FileDialog, TabPathRequest,
 * PickDialog, ServerEditorRequest or SettingsSubPage, and its paired getter casts that value back.
 * A null value stands for nothing being shown. Each button function builds its click lambda,
 * stores it through i0, and passes it with a fixed ComposableSingletons$HomeScreenKt content
 * lambda to lc.b or jy4.h. The click handlers then write a holder or call the model.
 */
package de.dalbevik.needafile.home

import de.dalbevik.design.components.PillScrollBehavior
import de.dalbevik.design.components.SearchState
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.MessagesKt
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.files.FileDialog
import de.dalbevik.needafile.files.InfoFold
import de.dalbevik.needafile.files.SearchFilter
import de.dalbevik.needafile.files.SearchFilterKt
import de.dalbevik.needafile.files.TabPathRequest
import de.dalbevik.needafile.files.VaultUnlockRequest
import de.dalbevik.needafile.pick.PickDialog
import de.dalbevik.needafile.pick.PickRequest
import de.dalbevik.needafile.remote.RemoteServer
import de.dalbevik.needafile.remote.ServerCategory
import de.dalbevik.needafile.servers.CategoryDialog
import de.dalbevik.needafile.servers.ServerEditorRequest
import de.dalbevik.needafile.servers.ServerForm
import de.dalbevik.needafile.settings.SettingsSubPage
import unnamed.b92
import unnamed.cq4
import unnamed.d84
import unnamed.dc2
import unnamed.ec1
import unnamed.en1
import unnamed.fp3
import unnamed.ho0
import unnamed.jo0
import unnamed.jq3
import unnamed.jy4
import unnamed.lc
import unnamed.m92
import unnamed.mu0
import unnamed.ox4
import unnamed.rb0
import unnamed.y64

/**
 * The name goes straight to model.showVault with no check here.
 */
private fun showVaultFromName(model: FileBrowserModel, name: String) {
    model.showVault(name)
}

/**
 * createVault gets the dialog holder along with the model and activity, so the vault flow can
 * write the same FileDialog slot.
 */
private fun createVaultFromState(model: FileBrowserModel, activity: HomeActivity, dialogState: jq3) {
    createVault(model, activity, dialogState)
}

private fun showFileDialogFromPicker(dialogState: jq3, dialog: FileDialog) {
    setFileDialog(dialogState, dialog)
}

/**
 * FileDialog.Info is built from the value lc.T returns for the entry, not from the FileEntry
 * itself.
 */
private fun showInfoDialog(dialogState: jq3, entry: FileEntry) {
    setFileDialog(dialogState, FileDialog.Info(lc.T(entry)))
}

/**
 * The tab index and location go into one TabPathRequest, so both are replaced together in the
 * holder.
 */
private fun showTabPath(tabPathState: jq3, tab: Int, location: cq4) {
    setTabPath(tabPathState, TabPathRequest(tab, location))
}

private fun activateSearch(state: SearchState) {
    state.setActive(true)
}

/**
 * A null tab path means that no tab path request is pending.
 */
private fun clearTabPath(tabPathState: jq3) {
    setTabPath(tabPathState, null)
}

private fun clearFileDialog(dialogState: jq3) {
    setFileDialog(dialogState, null)
}

private fun setFileDialogFromDialog(dialogState: jq3, dialog: FileDialog) {
    setFileDialog(dialogState, dialog)
}

private fun openServerDialogNew(state: SearchState, activity: HomeActivity, editorState: jq3) {
    showServerDialog(state, activity, editorState, null, true)
}

private fun clearPickDialog(pickDialogState: jq3) {
    setPickDialog(pickDialogState, null)
}

private fun setPickDialogFromDialog(pickDialogState: jq3, dialog: PickDialog) {
    setPickDialog(pickDialogState, dialog)
}

private fun clearCategoryDialog(categoryDialogState: jq3) {
    setCategoryDialog(categoryDialogState, null)
}

/**
 * The counter is read and then written in two separate steps, so a page index of 3 becomes 4.
 */
private fun incrementPageIndex(counter: fp3) {
    setPageIndex(counter, pageIndexOf(counter) + 1)
}

/**
 * The cast allows null, so an empty holder yields no dialog. A value of any other type throws
 * ClassCastException.
 */
private fun fileDialogOf(dialogState: jq3): FileDialog? {
    return dialogState.value as FileDialog?
}

private fun refreshFromModel(model: FileBrowserModel) {
    model.refresh()
}

private fun clearTrustPrompt(model: FileBrowserModel) {
    model.setTrustPrompt(null)
}

private fun confirmVaultUnlockFromModel(model: FileBrowserModel) {
    model.answerVaultUnlock(true)
}

private fun rejectVaultUnlockFromModel(model: FileBrowserModel) {
    model.answerVaultUnlock(false)
}

/**
 * The pending unlock is answered with false before FileDialog.ResetVaultPassword opens. The reset
 * dialog takes request.location from the request passed in, not from the model.
 */
private fun resetVaultPasswordDialog(model: FileBrowserModel, request: VaultUnlockRequest, dialogState: jq3) {
    model.answerVaultUnlock(false)
    setFileDialog(dialogState, FileDialog.ResetVaultPassword(request.location))
}

private fun answerArchivePasswordFromText(model: FileBrowserModel, password: String) {
    model.answerArchivePassword(password)
}

/**
 * A null password is the cancel answer, while any string is passed through as given.
 */
private fun cancelArchivePassword(model: FileBrowserModel) {
    model.answerArchivePassword(null)
}

// Restarts HomeScreen when its recompose scope is invalidated.
private fun recomposeHomeScreen(activity: HomeActivity, model: FileBrowserModel, settings: ThemeSettings, changed: Int, composer: jo0, force: Int) {
    // ORs 1 into changed before en1.d0, so bit 0 is always set on the restarted call. For example,
    // changed 6 becomes 7.
    HomeScreen(activity, model, settings, composer, en1.d0(changed or 1))
}

/**
 * Every FileDialog helper in this file writes this single holder, so a new dialog replaces the
 * previous one instead of stacking on it.
 */
private fun setFileDialog(dialogState: jq3, dialog: FileDialog?) {
    dialogState.value = dialog
}

private fun tabPathOf(tabPathState: jq3): TabPathRequest? {
    return tabPathState.value as TabPathRequest?
}

private fun setTabPath(tabPathState: jq3, request: TabPathRequest?) {
    tabPathState.value = request
}

/**
 * The fp3 is cast to d84 before h is read. Any counter passed in must therefore be a d84, or the
 * cast throws.
 */
private fun pageIndexOf(counter: fp3): Int {
    return (counter as d84).h()
}

private fun setPageIndex(counter: fp3, index: Int) {
    (counter as d84).i(index)
}

private fun showDialogFromPicker(dialogState: jq3, dialog: FileDialog) {
    setFileDialog(dialogState, dialog)
}

/**
 * The cast is non-null, so the holder must already hold a Boolean. A null value throws here.
 */
private fun isPickingOf(pickingState: jq3): Boolean {
    return pickingState.value as Boolean
}

private fun pickDialogOf(pickDialogState: jq3): PickDialog? {
    return pickDialogState.value as PickDialog?
}

private fun setPickDialog(pickDialogState: jq3, dialog: PickDialog?) {
    pickDialogState.value = dialog
}

private fun editorRequestOf(editorState: jq3): ServerEditorRequest? {
    return editorState.value as ServerEditorRequest?
}

private fun setEditorRequest(editorState: jq3, request: ServerEditorRequest?) {
    editorState.value = request
}

private fun setPicking(pickingState: jq3, picking: Boolean) {
    pickingState.value = picking
}

/**
 * The null passed to en1.M matches the empty value that the nullable getters in this file read as
 * nothing shown.
 */
private fun rememberNullState(): jq3 {
    return en1.M(null)
}

private fun clearSelection(model: FileBrowserModel) {
    model.clearSelection()
}

private fun goUp(model: FileBrowserModel) {
    model.goUp()
}

private fun leavePlaces(model: FileBrowserModel) {
    model.leavePlaces()
}

private fun clearSettingsPage(subPageState: jq3) {
    setSettingsPage(subPageState, null)
}

/**
 * leaveSettings receives both the sub-page holder and the page holder, so it can reset both.
 */
private fun leaveSettingsFromStates(subPageState: jq3, pageState: jq3) {
    leaveSettings(subPageState, pageState)
}

/**
 * Always asks showPage for HomePage.FILES, passing along the pager, the scope and both page
 * holders.
 */
private fun showFilesPage(pagerState: y64, scope: mu0, pageState: jq3, subPageState: jq3) {
    showPage(pagerState, scope, pageState, subPageState, HomePage.FILES)
}

private fun clearEditorRequest(editorState: jq3) {
    setEditorRequest(editorState, null)
}

private fun settingsSubPageOf(subPageState: jq3): SettingsSubPage? {
    return subPageState.value as SettingsSubPage?
}

/**
 * The offset is stored boxed in an ec1 and read back from its c field. setScrollOffset wraps each
 * Float in a new ec1, so 12.5f written here reads back as 12.5f.
 */
private fun scrollOffsetOf(offsetState: jq3): Float {
    return (offsetState.value as ec1).c
}

private fun setScrollOffset(offsetState: jq3, offset: Float) {
    offsetState.value = ec1(offset)
}

private fun setSettingsPage(subPageState: jq3, page: SettingsSubPage?) {
    subPageState.value = page
}

private fun serverOf(serverState: jq3): RemoteServer? {
    return serverState.value as RemoteServer?
}

private fun setServer(serverState: jq3, server: RemoteServer?) {
    serverState.value = server
}

private fun categoryOf(categoryState: jq3): ServerCategory? {
    return categoryState.value as ServerCategory?
}

private fun setCategory(categoryState: jq3, category: ServerCategory?) {
    categoryState.value = category
}

private fun categoryDialogOf(categoryDialogState: jq3): CategoryDialog? {
    return categoryDialogState.value as CategoryDialog?
}

private fun setCategoryDialog(categoryDialogState: jq3, dialog: CategoryDialog?) {
    categoryDialogState.value = dialog
}

private fun infoFoldOf(infoFoldState: jq3): InfoFold? {
    return infoFoldState.value as InfoFold?
}

private fun setInfoFold(infoFoldState: jq3, fold: InfoFold?) {
    infoFoldState.value = fold
}

/**
 * Uses the same ec1 boxing as the scroll offset, but a separate holder, so the refresh offset and
 * the scroll offset never overwrite each other.
 */
private fun refreshOffsetOf(offsetState: jq3): Float {
    return (offsetState.value as ec1).c
}

private fun setRefreshOffset(offsetState: jq3, offset: Float) {
    offsetState.value = ec1(offset)
}

private fun ignoreFloat(value: Float) {
}

// Toolbar icon button; its click lambda stays cached in the composer slot until the inputs change.
private fun closeEditorButton(editorState: jq3, composer: jo0, changed: Int) {
    // shouldCompose is false only when the low two bits of changed equal 2. So changed 2 gives
    // false, while 0, 1 and 3 give true.
    val shouldCompose = (changed and 3) != 2
    val composerImpl = composer as dc2
    // When Q returns false, the else branch calls T and no button is emitted.
    if (composerImpl.Q(changed and 1, shouldCompose)) {
        var onClick = composerImpl.N()
        // No input is compared here, so the lambda is built only when N returns the ho0.a marker.
        // It captures the same editorState holder every time.
        if (onClick === ho0.a) {
            onClick = { clearEditorFromButton(editorState) }
            composerImpl.i0(onClick)
        }
        // onClick is passed as b92 together with a fixed content lambda from
        // ComposableSingletons$HomeScreenKt.
        lc.b(1572870, 62, composerImpl, onClick as b92, `ComposableSingletons$HomeScreenKt`.INSTANCE.`getLambda$507718140$app`(), null,
            null, null, false)
    } else {
        composerImpl.T()
    }
}

private fun clearEditorFromButton(editorState: jq3) {
    setEditorRequest(editorState, null)
}

private fun clearSelectionButton(model: FileBrowserModel, composer: jo0, changed: Int) {
    val shouldCompose = (changed and 3) != 2
    val composerImpl = composer as dc2
    if (composerImpl.Q(changed and 1, shouldCompose)) {
        // A reported change of model forces a new lambda, so the stored click always calls
        // clearSelection on the current model instance.
        val modelChanged = composerImpl.i(model)
        var onClick = composerImpl.N()
        if (modelChanged || onClick === ho0.a) {
            onClick = { clearSelectionFromButton(model) }
            composerImpl.i0(onClick)
        }
        lc.b(1572864, 62, composerImpl, onClick as b92, `ComposableSingletons$HomeScreenKt`.INSTANCE.`getLambda$587822053$app`(), null,
            null, null, false)
    } else {
        composerImpl.T()
    }
}

private fun clearSelectionFromButton(model: FileBrowserModel) {
    model.clearSelection()
}

private fun goUpButton(model: FileBrowserModel, composer: jo0, changed: Int) {
    val shouldCompose = (changed and 3) != 2
    val composerImpl = composer as dc2
    if (composerImpl.Q(changed and 1, shouldCompose)) {
        // Same rebuild rule as the clear-selection button, tied to the model that goUp is called
        // on.
        val modelChanged = composerImpl.i(model)
        var onClick = composerImpl.N()
        if (modelChanged || onClick === ho0.a) {
            onClick = { goUpFromButton(model) }
            composerImpl.i0(onClick)
        }
        lc.b(1572864, 62, composerImpl, onClick as b92, `ComposableSingletons$HomeScreenKt`.INSTANCE.`getLambda$_73767420$app`(), null,
            null, null, false)
    } else {
        composerImpl.T()
    }
}

private fun goUpFromButton(model: FileBrowserModel) {
    model.goUp()
}

private fun closeSettingsPageButton(subPageState: jq3, composer: jo0, changed: Int) {
    val shouldCompose = (changed and 3) != 2
    val composerImpl = composer as dc2
    if (composerImpl.Q(changed and 1, shouldCompose)) {
        // The holder is checked with g, as holders are throughout this file. A change rebuilds the
        // lambda that clears the sub-page.
        val stateChanged = composerImpl.g(subPageState)
        var onClick = composerImpl.N()
        if (stateChanged || onClick === ho0.a) {
            onClick = { clearSettingsPageFromButton(subPageState) }
            composerImpl.i0(onClick)
        }
        lc.b(1572864, 62, composerImpl, onClick as b92, `ComposableSingletons$HomeScreenKt`.INSTANCE.`getLambda$_735356893$app`(), null,
            null, null, false)
    } else {
        composerImpl.T()
    }
}

private fun clearSettingsPageFromButton(subPageState: jq3) {
    setSettingsPage(subPageState, null)
}

private fun leaveSettingsButton(subPageState: jq3, pageState: jq3, composer: jo0, changed: Int) {
    val shouldCompose = (changed and 3) != 2
    val composerImpl = composer as dc2
    if (composerImpl.Q(changed and 1, shouldCompose)) {
        // The checks are combined with or, not ||, so g runs for both holders on every pass, even
        // when the first already reports a change.
        val statesChanged = composerImpl.g(subPageState) or composerImpl.g(pageState)
        var onClick = composerImpl.N()
        if (statesChanged || onClick === ho0.a) {
            onClick = { leaveSettingsFromButton(subPageState, pageState) }
            composerImpl.i0(onClick)
        }
        lc.b(1572864, 62, composerImpl, onClick as b92, `ComposableSingletons$HomeScreenKt`.INSTANCE.`getLambda$_1396946366$app`(), null,
            null, null, false)
    } else {
        composerImpl.T()
    }
}

private fun leaveSettingsFromButton(subPageState: jq3, pageState: jq3) {
    leaveSettings(subPageState, pageState)
}

private fun finishButton(activity: HomeActivity, composer: jo0, changed: Int) {
    val shouldCompose = (changed and 3) != 2
    val composerImpl = composer as dc2
    if (composerImpl.Q(changed and 1, shouldCompose)) {
        // Comparing the activity keeps the stored lambda calling finish on the activity that was
        // passed in most recently.
        val activityChanged = composerImpl.i(activity)
        var onClick = composerImpl.N()
        if (activityChanged || onClick === ho0.a) {
            onClick = { finishActivity(activity) }
            composerImpl.i0(onClick)
        }
        lc.b(1572864, 62, composerImpl, onClick as b92, `ComposableSingletons$HomeScreenKt`.INSTANCE.`getLambda$_2058535839$app`(), null,
            null, null, false)
    } else {
        composerImpl.T()
    }
}

/**
 * finish is called on the activity captured when the lambda was last rebuilt.
 */
private fun finishActivity(activity: HomeActivity) {
    activity.finish()
}

private fun searchFilterRows(model: FileBrowserModel, activity: HomeActivity, composer: jo0, changed: Int) {
    val shouldCompose = (changed and 3) != 2
    val composerImpl = composer as dc2
    if (composerImpl.Q(changed and 1, shouldCompose)) {
        // The filter is read from the model on every pass, while the change handler is rebuilt
        // only when model or activity differs.
        val searchFilter: SearchFilter = model.searchFilter
        val inputsChanged = composerImpl.i(model) or composerImpl.i(activity)
        var onFilterChange = composerImpl.N()
        if (inputsChanged || onFilterChange === ho0.a) {
            onFilterChange = { filter: SearchFilter -> applySearchFilter(model, activity, filter) }
            composerImpl.i0(onFilterChange)
        }
        SearchFilterKt.SearchFilterRows(searchFilter, onFilterChange as m92, composerImpl, SearchFilter.`$stable`)
    } else {
        composerImpl.T()
    }
}

private fun applySearchFilter(model: FileBrowserModel, activity: HomeActivity, filter: SearchFilter) {
    // The order matters: the model receives the filter first, and only then is the keyboard hidden
    // through MessagesKt.hideKeyboard.
    model.setSearchFilter(filter)
    MessagesKt.hideKeyboard(activity)
}

// Trailing toolbar action: save while the server editor is open, otherwise select all while selecting.
private fun trailingAction(
    request: ServerEditorRequest?,
    form: ServerForm?,
    page: HomePage,
    activity: HomeActivity,
    model: FileBrowserModel,
    behavior: PillScrollBehavior,
    pageState: jq3,
    subPageState: jq3,
    pagerState: y64,
    scope: mu0,
    selectionEnabled: Boolean,
    pickRequest: PickRequest?,
    counter: fp3,
    editorState: jq3,
    rowScope: ox4,
    composer: jo0,
    changed: Int,
) {
    // shouldCompose is false only when bit 0 of changed is 0 and bit 4 is 1. So changed 16 gives
    // false, while 17 or 0 give true.
    val shouldCompose = (changed and 0x11) != 16
    val composerImpl = composer as dc2
    if (composerImpl.Q(changed and 1, shouldCompose)) {
        // ho0.a is read once into empty and then serves as the marker for both lambda slots below.
        val empty: rb0 = ho0.a
        // Save takes precedence over select all. When both an editor request and a form are
        // present, the select-all branch is never reached, even while selecting.
        if (request != null && form != null) {
            // Each of the three branches passes its own key to Z and ends with q(false), so the
            // three keys stay distinct.
            composerImpl.Z(-1683064158)
            // page enters the comparison as its ordinal through e, so moving to another page
            // rebuilds the save lambda.
            val inputsChanged = composerImpl.e(page.ordinal) or composerImpl.i(activity) or composerImpl.i(model) or
                composerImpl.g(behavior) or composerImpl.g(pageState) or composerImpl.g(subPageState) or
                composerImpl.g(pagerState) or composerImpl.i(scope) or composerImpl.i(request) or composerImpl.g(form)
            var onSave = composerImpl.N()
            if (inputsChanged || onSave === empty) {
                // The lambda captures request and form after the null check above, so
                // saveServerFromEditor can take them as non-null types.
                onSave = {
                    saveServerFromEditor(request, form, page, activity, model, behavior, counter, editorState, pagerState,
                        scope, pageState, subPageState)
                }
                composerImpl.i0(onSave)
            }
            // The save button is drawn with jy4.h, using a content lambda from
            // ComposableSingletons$HomeScreenKt.
            jy4.h(onSave as b92, null, false, null, null, null,
                `ComposableSingletons$HomeScreenKt`.INSTANCE.`getLambda$254553025$app`(), composerImpl, 805306368, 510)
            composerImpl.q(false)
        } else if (selectionEnabled && model.isSelecting() && (pickRequest == null || pickRequest.allowMultiple)) {
            composerImpl.Z(-1682850506)
            val modelChanged = composerImpl.i(model)
            var onSelectAll = composerImpl.N()
            if (modelChanged || onSelectAll === empty) {
                onSelectAll = { selectAllEntries(model) }
                composerImpl.i0(onSelectAll)
            }
            lc.b(1572864, 62, composerImpl, onSelectAll as b92, `ComposableSingletons$HomeScreenKt`.INSTANCE.`getLambda$_711235273$app`(),
                null, null, null, false)
            composerImpl.q(false)
        } else {
            // When neither case holds, this branch emits nothing between Z and q(false).
            composerImpl.Z(-1682709239)
            composerImpl.q(false)
        }
    } else {
        // When Q returns false, T is called and none of the branches runs.
        composerImpl.T()
    }
}

/**
 * Reorders the captured arguments for saveServer, which takes request and form last.
 */
private fun saveServerFromEditor(
    request: ServerEditorRequest,
    form: ServerForm,
    page: HomePage,
    activity: HomeActivity,
    model: FileBrowserModel,
    behavior: PillScrollBehavior,
    counter: fp3,
    editorState: jq3,
    pagerState: y64,
    scope: mu0,
    pageState: jq3,
    subPageState: jq3,
) {
    saveServer(page, activity, model, behavior, counter, editorState, pagerState, scope, pageState, subPageState, request, form)
}

/**
 * Reached in this file only from the select-all button in trailingAction.
 */
private fun selectAllEntries(model: FileBrowserModel) {
    model.selectAll()
}

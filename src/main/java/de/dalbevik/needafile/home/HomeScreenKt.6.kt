/*
 * Draws the bottom layer of the home screen inside a Box, in one of two modes. While a pick
 * request is active, a single action pill either confirms the pick or creates the document.
 * Otherwise it stacks the paste bar, the navigation pill with its menu and context bar, the
 * selection card, and the server, category and file info cards, all aligned to the bottom centre.
 * It owns no state: the caller passes MutableState holders, and click handlers write page, dialog,
 * editor and fold choices back into them. The cards take their content from lastServer,
 * lastCategory and lastInfo, while separate flags such as shownServer and shownCategory decide
 * whether they are visible, so content and visibility are tracked apart.
 */
package de.dalbevik.needafile.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.ActionPill
import de.dalbevik.design.components.CardAction
import de.dalbevik.design.components.NavigationPill
import de.dalbevik.design.components.PillAction
import de.dalbevik.design.components.PillItem
import de.dalbevik.design.components.PillMenu
import de.dalbevik.design.components.PillScrollBehavior
import de.dalbevik.design.components.SearchState
import de.dalbevik.design.components.SelectionCard
import de.dalbevik.needafile.R
import de.dalbevik.needafile.archive.isArchivePath
import de.dalbevik.needafile.files.FileAction
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.files.FileInfoCard
import de.dalbevik.needafile.files.FileOperations
import de.dalbevik.needafile.files.InfoFold
import de.dalbevik.needafile.files.PasteBar
import de.dalbevik.needafile.files.createBar
import de.dalbevik.needafile.files.selectionNames
import de.dalbevik.needafile.files.selectionSummary
import de.dalbevik.needafile.pick.PickRequest
import de.dalbevik.needafile.pick.pickPillContent
import de.dalbevik.needafile.remote.RemoteServer
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.ServerCategory
import de.dalbevik.needafile.servers.CategoryCard
import de.dalbevik.needafile.servers.ServerEditorRequest
import de.dalbevik.needafile.servers.ServerInfoCard
import de.dalbevik.needafile.servers.serverCreateBar
import de.dalbevik.needafile.vault.SavedVault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.PillBackdrop

/**
 * These five file actions appear directly in the file info card's menu; properties and archive
 * info are not in this list and are routed to the Properties dialog further down.
 */
private val INFO_ACTIONS = listOf(
    FileAction.COPY,
    FileAction.MOVE,
    FileAction.RENAME,
    FileAction.SHARE,
    FileAction.DELETE
)

// Bottom area of the home screen: the pick / navigation pill, the paste bar, the selection card
// and the server, category and file info cards.
@Composable
private fun BoxScope.HomeBottomContent(
    pickRequest: PickRequest?,
    model: FileBrowserModel,
    activity: HomeActivity,
    scrollBehavior: PillScrollBehavior,
    browsingFiles: Boolean,
    serverEditorRequest: ServerEditorRequest?,
    operations: FileOperations,
    selectionCardEnabled: Boolean,
    openSheetItems: List<*>?,
    otherCardShown: Boolean,
    bottomInset: Dp,
    pagerState: PagerState,
    page: HomePage,
    currentPage: MutableState<HomePage>,
    returnPage: MutableState<HomePage?>,
    searchState: SearchState,
    unlockedVaults: List<String>,
    currentVault: String?,
    overlayOpen: Boolean,
    forcePillVisible: Boolean,
    pillItems: List<PillItem>,
    scope: CoroutineScope,
    lastServer: LastServer,
    lastCategory: LastCategory,
    lastInfo: LastInfo,
    creatingDocument: MutableState<Boolean>,
    dialog: MutableState<HomeDialog?>,
    shownServer: MutableState<RemoteServer?>,
    shownCategory: MutableState<ServerCategory?>,
    searchFocus: MutableState<Boolean>,
    serverEditor: MutableState<ServerEditorRequest?>,
    selectionCardHeight: MutableState<Int>,
    categories: List<ServerCategory>,
    serversVersion: MutableIntState,
    density: Density,
    infoFold: MutableState<InfoFold>,
    infoCardHeight: MutableState<Dp>,
    backdrop: PillBackdrop,
) {
    // A non-null pick request replaces the whole navigation layer with one action pill, so the
    // paste bar, navigation pill and every card in the else branch are skipped while picking.
    if (pickRequest != null) {
        val content = pickPillContent(pickRequest, model.selection.size)
        // onConfirm stays null when the pick content is not an action. CREATE_DOCUMENT requests go
        // through createPickedDocument together with the creatingDocument flag; every other kind
        // finishes the pick with the current model.
        val onConfirm: (() -> Unit)? = if (!content.isAction) {
            null
        } else if (pickRequest.kind == PickRequest.Kind.CREATE_DOCUMENT) {
            { activity.createPickedDocument(pickRequest, model, creatingDocument) }
        } else {
            { activity.finishPick(model) }
        }
        // The final argument keeps the pill shown during a selection even after scrolling has
        // hidden the scroll behaviour.
        ActionPill(
            content.label,
            Modifier.align(Alignment.BottomCenter),
            content.icon,
            onConfirm,
            backdrop,
            PillAction(
                Icons.Outlined.Add,
                stringResource(R.string.create_new_title),
                onClick = { dialog.value = HomeDialog.CreateNew }
            ),
            PillAction(
                Icons.Outlined.MoreVert,
                stringResource(R.string.folder_options),
                onClick = { dialog.value = HomeDialog.FolderOptions }
            ),
            scrollBehavior.isVisible || model.isSelecting
        )
    } else {
        // The paste bar appears only while browsing files with no server editor open. Its boolean
        // argument is true whenever the expanded selection card, an open sheet or another card
        // occupies the bottom area.
        if (browsingFiles && serverEditorRequest == null) {
            PasteBar(
                model,
                backdrop,
                { operations.paste() },
                {},
                {},
                {},
                {},
                selectionCardEnabled && model.cardExpanded || openSheetItems != null || otherCardShown,
                // Keeps the paste bar above the navigation pill.
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(bottom = 80.dp + bottomInset)
            )
        }
        // targetPage is the page the pager is heading to, so the highlighted pill item already
        // follows the destination of a running page animation.
        val selectedIndex = pagerState.targetPage
        val pillModifier = Modifier.align(Alignment.BottomCenter)
        // Only the vaults page gets a create action next to the pill.
        val createVaultAction = if (page == HomePage.VAULTS) {
            PillAction(
                Icons.Outlined.Add,
                stringResource(R.string.vault_create_title),
                onClick = { activity.startVaultCreation(model, dialog) }
            )
        } else {
            null
        }
        val menuIcon = Icons.Outlined.Menu
        val menuLabel = stringResource(R.string.menu)
        // Settings remembers the page it was opened from in returnPage before switching, unlike
        // direct pill navigation, which clears returnPage.
        val settingsAction = PillAction(
            Icons.Outlined.Settings,
            stringResource(R.string.settings),
            onClick = {
                searchState.close(activity)
                returnPage.value = currentPage.value
                currentPage.value = HomePage.SETTINGS
            }
        )
        // Folder options need a real folder, so they are left out on the places view and off the
        // file pages.
        val folderOptionsAction = if (browsingFiles && !model.showsPlaces) {
            PillAction(
                Icons.Outlined.MoreVert,
                stringResource(R.string.folder_options),
                onClick = { dialog.value = HomeDialog.FolderOptions }
            )
        } else {
            null
        }
        // Lock targets the last entry of unlockedVaults and falls back to currentVault. For
        // example, unlocked ["a", "b"] locks "b"; an empty list with currentVault "c" locks "c";
        // if both are absent, there is no lock entry.
        val vaultId = unlockedVaults.lastOrNull() ?: currentVault
        val lockVaultAction = if (vaultId == null) {
            null
        } else {
            PillAction(
                Icons.Outlined.Lock,
                stringResource(R.string.vault_lock_named, SavedVault(vaultId).name),
                onClick = { model.lockVault(activity, vaultId) }
            )
        }
        // Lock-all is offered only when at least two vaults are unlocked; with exactly one, the
        // single lock action already covers it.
        val lockAllAction = if (unlockedVaults.size > 1) {
            PillAction(
                Icons.Outlined.Lock,
                stringResource(R.string.vault_lock_all),
                onClick = { model.lockAllVaults(activity) }
            )
        } else {
            null
        }
        // listOfNotNull drops the absent actions, so the menu always holds settings plus zero to
        // three conditional entries.
        val menu = PillMenu(
            menuIcon,
            menuLabel,
            listOfNotNull(settingsAction, folderOptionsAction, lockVaultAction, lockAllAction)
        )
        // Any server editor, the settings page, an overlay, an open sheet or a shown server or
        // category card hides the navigation pill. Without any of these, it shows when the scroll
        // behaviour is visible or when forcePillVisible is set.
        val navigationVisible = serverEditorRequest == null && page != HomePage.SETTINGS && !overlayOpen &&
            openSheetItems == null && shownServer.value == null && shownCategory.value == null &&
            (scrollBehavior.isVisible || forcePillVisible)
        // The context bar is chosen in priority order. The file create bar comes first, for a
        // plain folder (not selecting, not places, not inside an archive). Next is the server
        // create bar on the servers page. Otherwise there is no bar.
        val bar = if (browsingFiles && !model.isSelecting && !model.showsPlaces &&
            !isArchivePath(model.currentPath)
        ) {
            createBar(
                model,
                { kind -> dialog.value = HomeDialog.Create(kind) },
                { searchState.open(activity, searchFocus) }
            )
        } else if (page == HomePage.SERVERS) {
            serverCreateBar(
                { searchState.open(activity, searchFocus) },
                { serverEditor.value = ServerEditorRequest() }
            )
        } else {
            null
        }
        NavigationPill(
            pillItems,
            selectedIndex,
            { index ->
                searchState.close(activity)
                // The pill is shown again so the newly selected page does not open with it
                // scrolled away.
                scrollBehavior.show()
                returnPage.value = null
                // The tapped index is used directly as a position in HomePage.entries, so
                // pillItems must keep the same order as the enum.
                currentPage.value = HomePage.entries[index]
                // animateScrollToPage suspends, so it runs in the caller's coroutine scope after
                // the page state has already changed.
                scope.launch { pagerState.animateScrollToPage(index) }
            },
            pillModifier,
            backdrop,
            createVaultAction,
            visible = navigationVisible,
            menu = menu,
            bar = bar
        )

        val selectedItems = model.selectedItems
        // The selection card is composed on every non-pick pass and enabled only when the
        // selection card is allowed and no sheet is open. Its measured height goes back to the
        // caller through selectionCardHeight.
        SelectionCard(
            selectedItems.size,
            selectionSummary(selectedItems),
            selectionNames(selectedItems),
            cardMenu(model, operations),
            model.cardExpanded,
            { model.toggleCardExpanded() },
            { model.clearSelection() },
            selectionCardEnabled && openSheetItems == null,
            Modifier.align(Alignment.BottomCenter),
            { height -> selectionCardHeight.value = height }
        )

        val server = lastServer.server
        // The server card exists whenever a last server is remembered, but it is visible only
        // while shownServer is set and the servers page is current.
        if (server != null) {
            ServerInfoCard(
                server,
                {
                    // Opening a server follows the same navigation steps as a pill tap, fixed to
                    // the FILES page.
                    model.openServer(server)
                    returnPage.value = null
                    currentPage.value = HomePage.FILES
                    scope.launch { pagerState.animateScrollToPage(HomePage.FILES.ordinal) }
                },
                { activity.searchServer(server, searchState, searchFocus) },
                {
                    activity.deleteServer(server, model)
                    // Bumping serversVersion invalidates the remembered server count in the
                    // category card below.
                    serversVersion.intValue++
                },
                { shownServer.value = null },
                shownServer.value != null && page == HomePage.SERVERS,
                categories,
                { categoryId ->
                    activity.moveServer(server, categoryId)
                    // Moving the server to another category closes the card before the version
                    // bump triggers a recount.
                    shownServer.value = null
                    serversVersion.intValue++
                },
                {
                    // The info card is closed before the editor opens, so the two do not show
                    // together.
                    shownServer.value = null
                    serverEditor.value = ServerEditorRequest(server = server)
                },
                Modifier.align(Alignment.BottomCenter)
            )
        }

        val category = lastCategory.category
        if (category != null) {
            // indexOfFirst yields -1 when the category is no longer in the list.
            val categoryIndex = categories.indexOfFirst { it.id == category.id }
            // Recounted whenever the stored servers change.
            val serverCount = remember(serversVersion.intValue, category.id) {
                // The count reads the whole stored list and keeps the servers whose category id
                // matches.
                RemoteServersStore.getServers(activity).count { it.category == category.id }
            }
            CategoryCard(
                category,
                serverCount,
                categoryIndex,
                categories.size,
                { serverEditor.value = ServerEditorRequest(category = category) },
                { offset ->
                    activity.moveCategory(category, offset)
                    // The category order changed, so the version bump makes dependants recompute.
                    serversVersion.intValue++
                },
                { serverEditor.value = ServerEditorRequest(editCategory = category) },
                { shownCategory.value = null },
                shownCategory.value != null && page == HomePage.SERVERS,
                Modifier.align(Alignment.BottomCenter)
            )
        }

        val items = lastInfo.items
        if (items != null) {
            // The info menu shows INFO_ACTIONS, with its expanded flag mapped to the MORE fold and
            // collapse back to COLLAPSED. The Info action switches the fold to DETAILS and clears
            // any dialog. PROPERTIES and ARCHIVE_INFO open the Properties dialog.
            val infoMenu = cardMenu(
                operations,
                items,
                INFO_ACTIONS,
                infoFold.value == InfoFold.MORE,
                { expanded -> infoFold.value = if (expanded) InfoFold.MORE else InfoFold.COLLAPSED },
                CardAction(
                    Icons.Outlined.Info,
                    stringResource(R.string.info_short),
                    selected = infoFold.value == InfoFold.DETAILS,
                    onClick = {
                        infoFold.value = InfoFold.DETAILS
                        dialog.value = null
                    }
                ),
                setOf(FileAction.PROPERTIES, FileAction.ARCHIVE_INFO),
                { dialog.value = HomeDialog.Properties }
            )
            FileInfoCard(
                items,
                infoMenu,
                infoFold.value,
                {
                    // Dismissing resets the fold to COLLAPSED and closes any open dialog together
                    // with it.
                    infoFold.value = InfoFold.COLLAPSED
                    dialog.value = null
                },
                openSheetItems != null,
                Modifier.align(Alignment.BottomCenter).onSizeChanged { size ->
                    if (openSheetItems == null) {
                        // The pixel height is converted to dp with the passed density, and it is
                        // recorded only while no sheet is open, so infoCardHeight keeps the last
                        // value measured without a sheet.
                        infoCardHeight.value = with(density) { size.height.toDp() }
                    }
                }
            )
        }
    }
}

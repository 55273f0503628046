/*
 * Builds pieces of the home screen: the action card for selected files, the flow for choosing
 * where a new vault goes, the cleanup when a remote server is deleted, and the main panel.
 * buildCardMenuForModel passes the model's selection and expanded flag into buildCardMenu, which
 * splits the actions into a top row, a toggle, and titled groups of extras. createVault opens a
 * folder picker, and its callback onCreateVaultPicked turns down archive and vault locations.
 * deleteServer clears vault state, the stored server and its connections before it updates the
 * model and bumps reloadKey. buildMainPanel shows the server editor, the settings page or a
 * horizontal pager of browser pages.
 */
package de.dalbevik.needafile.home

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.dalbevik.design.components.CardAction
import de.dalbevik.design.components.CardActionGroup
import de.dalbevik.design.components.CardMenu
import de.dalbevik.design.components.PillScrollBehavior
import de.dalbevik.design.components.SearchState
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.archive.isArchivePath
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.files.BrowserLayout
import de.dalbevik.needafile.files.FileAction
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.files.FileDialog
import de.dalbevik.needafile.files.FileOperations
import de.dalbevik.needafile.files.FolderPick
import de.dalbevik.needafile.files.serverIdOf
import de.dalbevik.needafile.pick.PickRequest
import de.dalbevik.needafile.remote.RemoteConnections
import de.dalbevik.needafile.remote.RemoteServer
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.servers.ServerEditor
import de.dalbevik.needafile.servers.ServerEditorRequest
import de.dalbevik.needafile.servers.ServerForm
import de.dalbevik.needafile.settings.SettingsPage
import de.dalbevik.needafile.settings.SettingsSubPage
import de.dalbevik.needafile.settings.getConfig
import de.dalbevik.needafile.vault.VaultBiometrics
import de.dalbevik.needafile.vault.VaultSessions
import de.dalbevik.needafile.vault.VaultStore
import de.dalbevik.needafile.vault.isVaultPath
import unnamed.EditUtils
import unnamed.EmptyFallback
import unnamed.PlainFtpConfirmAction
import unnamed.TrustClickAction

class HomeScreenKt {
    companion object {
        private val SELECTION_ACTIONS: List<FileAction>
    }

    /**
     * Every entry of selectionOps always appears in the top row, enabled only when operations
     * lists it as applicable. Every click runs afterAction before operations.perform.
     */
    @Composable
    private fun buildCardMenu(
        operations: FileOperations,
        selection: List<FileEntry>,
        selectionOps: List<FileAction>,
        expanded: Boolean,
        onExpandedChange: (Boolean) -> Unit,
        showAction: CardAction? = null,
        virtualActions: Set<FileAction> = emptySet(),
        afterAction: () -> Unit = {},
    ): CardMenu {
        // With an empty selection, availableActions is never called, so every top-row action is
        // disabled and no group is built.
        val applicable = if (selection.isEmpty()) {
            emptyList()
        } else {
            operations.availableActions(selection)
        }
        val selectionActions: List<CardAction> = ArrayList<CardAction>().apply {
            for (action in selectionOps) {
                add(
                    CardAction(
                        vector = action.vector,
                        label = stringResource(action.label),
                        enabled = applicable.contains(action),
                        destructive = action == FileAction.DELETE,
                        onClick = {
                            afterAction()
                            operations.perform(action, selection)
                        },
                    )
                )
            }
        }
        // showAction, when given, follows the selection actions, and the toggle is added after it,
        // so the toggle is always last.
        val head = selectionActions + listOfNotNull(showAction)
        // The icon, label and selected flag all follow the current expanded value, and a click
        // asks for the opposite value.
        val toggle = CardAction(
            if (expanded) EditUtils.less() else EmptyFallback.more(),
            stringResource(if (expanded) R.string.less_actions else R.string.more_actions),
            selected = expanded,
            onClick = { onExpandedChange(!expanded) },
        )
        // Available actions that are neither in the top row nor excluded
        val orphans = applicable - selectionOps.toSet() - FileAction.SELECT - virtualActions
        // Each CARD_GROUPS entry pairs a title resource (first) with its actions (second).
        val allGrouped = FileAction.CARD_GROUPS.flatMap { it.second }
        // Leftovers that belong to no group are appended to the last group
        val expandedExtras = orphans - allGrouped.toSet()
        val moreGroups: List<CardActionGroup> = ArrayList<CardActionGroup>().apply {
            for ((index, group) in FileAction.CARD_GROUPS.withIndex()) {
                val available = group.second.filter { it in orphans }
                // Only the last group takes expandedExtras, so it can show up with just leftovers
                // even when none of its own actions apply.
                val actions = available + if (index == FileAction.CARD_GROUPS.lastIndex) expandedExtras else emptyList()
                // Groups left with no actions are skipped, so the expanded menu never shows an
                // empty heading.
                if (actions.isEmpty()) continue
                add(
                    CardActionGroup(
                        stringResource(group.first),
                        actions.map { action ->
                            CardAction(
                                vector = action.vector,
                                label = stringResource(action.shortLabel),
                                onClick = {
                                    onExpandedChange(false)
                                    afterAction()
                                    operations.perform(action, selection)
                                },
                            )
                        },
                    ),
                )
            }
        }
        return CardMenu(head + listOf(toggle), moreGroups)
    }

    /**
     * Uses the defaults, so there is no extra head action, no excluded virtual actions and no
     * afterAction hook.
     */
    @Composable
    private fun buildCardMenuForModel(model: FileBrowserModel, operations: FileOperations): CardMenu = buildCardMenu(
        operations,
        model.selectedItems,
        SELECTION_ACTIONS,
        model.cardExpanded,
        { model.cardExpanded = it },
    )

    /**
     * Clears the dialog only when an Info dialog is showing, and any other open dialog stays
     * untouched.
     */
    internal fun closeInfo(dialog: MutableState<FileDialog?>) {
        if (dialog.value is FileDialog.Info) dialog.value = null
    }

    private fun createVault(model: FileBrowserModel, activity: HomeActivity, dialog: MutableState<FileDialog?>) {
        val insideVault: (String) -> Boolean = { isVaultLocation(activity, it) }
        // seedHere is null when the current folder is inside an archive or a vault, and the picker
        // then starts at the configured home folder.
        val seedHere = model.currentPath.takeUnless {
            it.isArchivePath() || insideVault(it)
        }
        val start = seedHere ?: getConfig(activity).homeFolder
        dialog.value = FileDialog.PickFolder(
            FolderPick(
                R.string.vault_create_where,
                R.string.create_here,
                start,
                true,
            ) { where -> onCreateVaultPicked(insideVault, activity, dialog, where) },
        )
    }

    /**
     * True when the path is itself a vault path or equals or lies below a stored vault location.
     * With a stored location "/a/v", both "/a/v" and "/a/v/x" match, but "/a/vx" does not, because
     * a slash is appended after trimming.
     */
    private fun isVaultLocation(activity: HomeActivity, location: String): Boolean = location.isVaultPath() || VaultStore.all(activity).any { location == it.location || location.startsWith(
        "${it.location.trimEnd('/')}/"
    ) }

    /**
     * The picked folder is checked again with the same insideVault test, because the picker can
     * move to any folder. A rejected pick only shows a toast and leaves the dialog as it is.
     */
    private fun onCreateVaultPicked(isVaultLocation: (String) -> Boolean, activity: HomeActivity, dialog: MutableState<FileDialog?>, where: String) {
        when {
            where.isArchivePath() || isVaultLocation(where) -> activity.toast(R.string.vault_not_here)
            else -> dialog.value = FileDialog.CreateVault(where)
        }
    }

    /**
     * Vault sessions for the server are locked first. Biometric entries are then found through
     * VaultStore.all before VaultStore.forgetServer is called.
     */
    private fun deleteServer(activity: HomeActivity, model: FileBrowserModel, reloadKey: MutableIntState, server: RemoteServer) {
        VaultSessions.lockServer(activity, server.id)
        VaultStore.all(activity).filter { it.location.serverIdOf() == server.id }.forEach {
            VaultBiometrics.forget(activity, it.location)
        }
        VaultStore.forgetServer(activity, server.id)
        RemoteServersStore.delete(activity, server.id)
        RemoteConnections.invalidate(server.id)
        // The model's server names are refreshed and the server's tabs are closed only after the
        // stored server and its connections are gone.
        model.refreshServerNames()
        model.closeServerTabs(server.id)
        // Incrementing reloadKey changes observed state, so composables that read it run again.
        reloadKey.intValue++
    }

    private fun initialTabIndex(): Int = 3

    private fun createBooleanState(): MutableState<Boolean> = mutableStateOf(false)

    @Composable
    private fun buildMainPanel(
        editing: ServerEditorRequest?,
        serverForm: ServerForm?,
        homeScroll: PillScrollBehavior,
        page: HomePage,
        themeSettings: ThemeSettings,
        settingsSubPage: MutableState<SettingsSubPage>,
        model: FileBrowserModel,
        activity: HomeActivity,
        pagerState: PagerState,
        dragState: DraggableState,
        showMainChrome: Boolean,
        showAds: Boolean,
        panelTop: Boolean,
        searching: SearchState,
        pickRequest: PickRequest?,
        layout: BrowserLayout,
        gridCells: Float,
        items: List<FileEntry>,
        operations: FileOperations,
        openAfterDismiss: Boolean,
        dialog: MutableState<FileDialog?>,
        uriDropTarget: TrustClickAction?,
        reloadKey: MutableIntState,
        remoteFileError: MutableState<PlainFtpConfirmAction?>,
        editTarget: MutableState<FileEntry?>,
        isCreatingFile: MutableState<Boolean>,
        isCreatingDir: MutableState<Boolean>,
        isArchive: MutableState<Boolean>,
        isPrinting: MutableState<Boolean>,
        isSharing: MutableState<Boolean>,
        padding: PaddingValues,
    ) {
        // The server editor takes over the panel only when both an editor request and a form
        // exist.
        if (editing != null && serverForm != null) {
            ServerEditor(serverForm, padding, homeScroll.nestedScrollConnection)
        } else {
            when (page) {
                HomePage.SETTINGS -> SettingsPage(
                    themeSettings,
                    settingsSubPage.value,
                    { settingsSubPage.value = it },
                    padding,
                    homeScroll.nestedScrollConnection,
                    { model.refresh() },
                    {
                        // Tabs are reloaded before the activity is recreated.
                        model.reloadTabs()
                        activity.recreate()
                    },
                    activity::finish,
                )

                // Horizontal drags go to dragState while pager swiping is off
                else -> HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.draggable(dragState, Orientation.Horizontal, enabled = !showMainChrome),
                    userScrollEnabled = showMainChrome,
                    key = { it },
                ) { pageIndex ->
                    BrowserContent(model, padding, homeScroll, showAds, panelTop, searching, activity, pickRequest, layout, gridCells, items, operations, openAfterDismiss, dialog, settingsSubPage, pagerState, uriDropTarget, reloadKey, remoteFileError, editTarget, isCreatingFile, isCreatingDir, isArchive, isPrinting, isSharing, this, pageIndex)
                }
            }
        }
    }
}

/*
 * Home screen constants: search delay, pill page count, layout sizes, and the file actions offered
 * for selections and file info.
 */
package de.dalbevik.needafile.home

import androidx.compose.material.icons.rounded.SelectAll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import de.dalbevik.needafile.core.hideKeyboard
import de.dalbevik.needafile.files.SearchFilter
import de.dalbevik.needafile.files.SearchFilterKt
import unnamed.BodyBuilder
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Dns
import androidx.compose.material.icons.rounded.FilterList
import androidx.compose.material.icons.rounded.Folder
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.LockOpen
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.ActionPill
import de.dalbevik.design.components.AppScaffold
import de.dalbevik.design.components.CardAction
import de.dalbevik.design.components.CardActionGroup
import de.dalbevik.design.components.CardMenu
import de.dalbevik.design.components.NavigationPill
import de.dalbevik.design.components.PillAction
import de.dalbevik.design.components.PillItem
import de.dalbevik.design.components.PillMenu
import de.dalbevik.design.components.PillScrollBehavior
import de.dalbevik.design.components.SearchState
import de.dalbevik.design.components.SelectionCard
import de.dalbevik.design.components.rememberPillScrollBehavior
import de.dalbevik.design.components.rememberSearchState
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.archive.ArchivePasswordPrompt
import de.dalbevik.needafile.archive.archiveRootPath
import de.dalbevik.needafile.archive.isArchiveFile
import de.dalbevik.needafile.archive.isArchivePath
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.files.BrowserLayout
import de.dalbevik.needafile.files.DualPanePage
import de.dalbevik.needafile.files.FileBrowserPage
import de.dalbevik.needafile.files.OutlinePage
import de.dalbevik.needafile.files.PlacesPage
import de.dalbevik.needafile.files.TablePage
import de.dalbevik.needafile.pick.returnPickedFiles
import de.dalbevik.needafile.pick.saveHere
import de.dalbevik.needafile.servers.ServersPage
import de.dalbevik.needafile.transfer.TransferClipboard
import de.dalbevik.needafile.transfer.TransferManager
import de.dalbevik.needafile.vault.VaultsPage
import androidx.compose.ui.geometry.Rect
import dev.chrisbanes.haze.HazeState
import de.dalbevik.needafile.files.FileAction
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.files.FileDialog
import de.dalbevik.needafile.files.FileDialogHost
import de.dalbevik.needafile.files.FileInfoCard
import de.dalbevik.needafile.files.FileOperations
import de.dalbevik.needafile.files.FolderPick
import de.dalbevik.needafile.files.InfoFold
import de.dalbevik.needafile.files.PasteBar
import de.dalbevik.needafile.files.TabPathOverlay
import de.dalbevik.needafile.files.TabPathRequest
import de.dalbevik.needafile.files.createBar
import de.dalbevik.needafile.files.isVirtualPath
import de.dalbevik.needafile.files.placeSubtitle
import de.dalbevik.needafile.files.selectionNames
import de.dalbevik.needafile.files.selectionSummary
import de.dalbevik.needafile.files.serverIdOf
import de.dalbevik.needafile.pick.PickDialog
import de.dalbevik.needafile.pick.PickDialogHost
import de.dalbevik.needafile.pick.PickRequest
import de.dalbevik.needafile.pick.onFileTapped
import de.dalbevik.needafile.pick.pickPillContent
import de.dalbevik.needafile.remote.RemoteConnections
import de.dalbevik.needafile.remote.RemoteServer
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.ServerCategoriesStore
import de.dalbevik.needafile.remote.ServerCategory
import de.dalbevik.needafile.servers.CategoryCard
import de.dalbevik.needafile.servers.CategoryDialog
import de.dalbevik.needafile.servers.CategoryDialogs
import de.dalbevik.needafile.servers.ServerEditor
import de.dalbevik.needafile.servers.ServerEditorRequest
import de.dalbevik.needafile.servers.ServerForm
import de.dalbevik.needafile.servers.ServerInfoCard
import de.dalbevik.needafile.servers.TrustPrompt
import de.dalbevik.needafile.servers.serverCreateBar
import de.dalbevik.needafile.settings.SettingsPage
import de.dalbevik.needafile.settings.SettingsSubPage
import de.dalbevik.needafile.settings.config
import de.dalbevik.needafile.settings.getConfig
import de.dalbevik.needafile.vault.SavedVault
import de.dalbevik.needafile.vault.VaultBiometrics
import de.dalbevik.needafile.vault.VaultSessions
import de.dalbevik.needafile.vault.VaultStore
import de.dalbevik.needafile.vault.VaultUnlockPrompt
import de.dalbevik.needafile.vault.getVaultLocation
import de.dalbevik.needafile.vault.hideFromRecents
import de.dalbevik.needafile.vault.isVaultPath
import de.dalbevik.needafile.viewer.Viewers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.EditUtils
import unnamed.EmptyFallback

private const val SEARCH_DELAY_MS = 250L
private const val PILL_PAGES = 3

private const val PASTE_BAR_OFFSET = 80
private const val PASTE_BAR_SPACE = 80
private const val LOW_SCREEN_HEIGHT = 600
private const val SELECTION_PILL_HEIGHT = 52

private val SELECTION_ACTIONS = listOf(
    FileAction.COPY,
    FileAction.CUT,
    FileAction.RENAME,
    FileAction.DELETE,
)

/**
 * Same as SELECTION_ACTIONS except RENAME.
 */
private val INFO_ACTIONS = listOf(FileAction.COPY, FileAction.CUT, FileAction.DELETE)

/*
 * Builds the app's home screen: a three-page pager for Files, Servers and Vaults, with Settings
 * shown in place of the pager. All screen-level UI state lives here as remembered variables:
 * dialogs, the server editor, info cards, search and bar heights. Title, subtitle and navigation
 * icon are derived from that state. HomeActions, HomeBottomBar and HomeContent receive each piece
 * of state together with a setter lambda, so only this function owns it. Counters and requests on
 * the model drive page switches through effects, and dialogs and prompts are composed after the
 * scaffold so they sit above it.
 */
@Composable
fun HomeScreen(activity: HomeActivity, model: FileBrowserModel, settings: ThemeSettings) {
	// The pager index is used directly as an index into HomePage.entries, and FILES.ordinal is
	// used as a pager index, so the first three HomePage entries must match the pager order.
	val pagerState = rememberPagerState(pageCount = { PILL_PAGES })
	// Unlike the plain remember states below, these two survive configuration changes and
	// saved-state restoration, so the user stays in Settings after a rotation.
	var inSettings by rememberSaveable { mutableStateOf(false) }
	var settingsSubPage by rememberSaveable { mutableStateOf<SettingsSubPage?>(null) }
	val scope = rememberCoroutineScope()
	// Settings is not a pager page; it replaces whatever page the pager rests on.
	val page = if (inSettings) HomePage.SETTINGS else HomePage.entries[pagerState.currentPage]
	// Re-read whenever Settings is entered or left, so changes made there apply.
	val swipePages = remember(inSettings) { activity.config.swipePages }
	val filesLayout = remember(inSettings) { BrowserLayout.of(activity.config.browserLayout) }
	val dragState = rememberDraggableState { }
	var dialog by remember { mutableStateOf<FileDialog?>(null) }
	var tabPathRequest by remember { mutableStateOf<TabPathRequest?>(null) }
	// Bumped whenever categories change, which forces the remember at the categories lookup
	// further down to read the store again.
	var categoriesVersion by remember { mutableIntStateOf(0) }
	// Built again only when activity or model change; it opens dialogs by writing to the dialog
	// state here.
	val operations = remember(activity, model) { FileOperations(activity, model) { dialog = it } }
	val search = rememberSearchState()
	val pillScroll = rememberPillScrollBehavior()
	val isFiles = page == HomePage.FILES
	val pickRequest = model.pickRequest
	var pickDialog by remember { mutableStateOf<PickDialog?>(null) }
	var serverEditor by remember { mutableStateOf<ServerEditorRequest?>(null) }
	// A new form is created each time a different editor request arrives, and it is null while no
	// editor is open.
	val serverForm = remember(serverEditor) { serverEditor?.let { ServerForm(it.server) } }
	// Push text changes to the model after a short pause, not on every keystroke.
	LaunchedEffect(search.isActive, search.query, model.searchFilter, model.currentPath) {
		// Any key change cancels the pending delay, so a quick burst of typing such as "a", "ab",
		// "abc" reaches model.search only once, with "abc".
		if (search.isActive && isFiles) {
			delay(SEARCH_DELAY_MS)
			model.search(search.query)
		} else model.closeSearch()
	}
	// Moving to another folder ends a running search.
	LaunchedEffect(model.currentPath) { if (search.isActive) search.close() }
	val showsVault = isVaultPath(model.currentPath)
	// Runs only when the value flips, so the activity is hidden from recents exactly while a vault
	// path is shown.
	LaunchedEffect(showsVault) { hideFromRecents(activity, showsVault) }
	// Closing the search also drops any filter chosen for it.
	LaunchedEffect(search.isActive) { if (!search.isActive) model.searchFilter = null }
	// Requests to show the Files page leave Settings and the server editor.
	LaunchedEffect(model.filesPageRequests) {
		// The > 0 check skips the initial zero; every later increment restarts the effect and
		// performs the switch once.
		if (model.filesPageRequests > 0) {
			inSettings = false
			settingsSubPage = null
			serverEditor = null
			pagerState.animateScrollToPage(HomePage.FILES.ordinal)
		}
	}
	LaunchedEffect(model.settingsPageRequests) {
		if (model.settingsPageRequests > 0) {
			inSettings = true
			settingsSubPage = null
			serverEditor = null
		}
	}
	// Any change of place brings the navigation pill back.
	LaunchedEffect(
		page, settingsSubPage, serverEditor, model.currentPath, model.showsPlaces, model.showsTransfer,
	) { pillScroll.show() }

	// Back presses go to the most recently composed enabled handler, so registration order sets
	// priority: the server editor handler comes last and wins, and closing Places wins over going
	// up or clearing a selection.
	BackHandler(isFiles && model.isSelecting) { model.clearSelection() }
	BackHandler(isFiles && !model.isSelecting && model.canGoUp()) { model.goUp() }
	BackHandler(isFiles && model.showsPlaces) { model.leavePlaces() }
	BackHandler(page == HomePage.SETTINGS && settingsSubPage != null) { settingsSubPage = null }
	BackHandler(page == HomePage.SETTINGS && settingsSubPage == null) {
		inSettings = false
		settingsSubPage = null
	}
	// From Servers or Vaults, back returns to the Files page instead of leaving the activity.
	BackHandler(page == HomePage.SERVERS || page == HomePage.VAULTS) {
		inSettings = false
		settingsSubPage = null
		scope.launch { pagerState.animateScrollToPage(HomePage.FILES.ordinal) }
	}
	BackHandler(serverEditor != null) { serverEditor = null }

	// Keyed on the session version, so the set is read again only when vault sessions change.
	val unlockedLocations = remember(VaultSessions.version) { VaultSessions.unlockedLocations() }
	// The unlocked vault the Files page is currently inside, if any.
	val activeVault = model.currentPath
		.takeIf { isFiles && !model.showsPlaces && isVaultPath(it) }
		?.let { getVaultLocation(it) }
		?.takeIf { it in unlockedLocations }
	// The order must match the pager pages, because titles use pills[page.ordinal]. The vault pill
	// shows an open lock and a count badge only when at least one vault is unlocked; takeIf turns
	// a count of 0 into null.
	val pills = listOf(
		PillItem(Icons.Rounded.Folder, stringResource(R.string.files_tab)),
		PillItem(Icons.Rounded.Dns, stringResource(R.string.servers)),
		PillItem(
			if (unlockedLocations.isEmpty()) Icons.Rounded.Lock else Icons.Rounded.LockOpen,
			stringResource(R.string.vaults),
			unlockedLocations.size.takeIf { it > 0 },
		),
	)
	val breadcrumbs = if (isFiles && model.currentPath.isNotEmpty()) model.breadcrumbs(model.currentPath) else emptyList()
	val editor = serverEditor
	// Checked from the top down: the editor title beats everything, then the selection count. For
	// example, 3 selected files give the plural form with 3, even when Places is open.
	val title = when {
		editor != null -> stringResource(if (editor.server == null) R.string.add_server else R.string.edit_server)
		isFiles && model.isSelecting -> pluralStringResource(
			R.plurals.selected_items, model.selection.size, model.selection.size,
		)
		isFiles && model.showsPlaces -> stringResource(R.string.places)
		isFiles -> breadcrumbs.lastOrNull()?.first ?: pills[0].label
		// The condition has just checked that the sub-page is non-null.
		page == HomePage.SETTINGS && settingsSubPage != null -> stringResource(settingsSubPage!!.title)
		page == HomePage.SETTINGS -> stringResource(R.string.settings)
		else -> pills[page.ordinal].label
	}
	val showsClipboardBar = isFiles && (model.clipboard.isNotEmpty() || model.showsTransfer)
	val placesOnly = model.showsPlaces && !model.showsTransfer
	val selectingFiles = isFiles && model.isSelecting
	// The selection bar is hidden while the server editor or an expanded card is showing.
	val showsSelectionBar = editor == null && selectingFiles && !model.hasOpenCard
	var bottomBarHeight by remember { mutableStateOf(0.dp) }
	// Lifts content above a bottom bar taller than 52dp. An 80dp bar gives 28dp, and a 40dp bar
	// gives 0.
	val selectionLift = if (showsSelectionBar) (bottomBarHeight - SELECTION_PILL_HEIGHT.dp).coerceAtLeast(0.dp) else 0.dp
	// Any change in the number of selected items collapses the card again.
	LaunchedEffect(model.selection.size) { model.cardExpanded = false }
	var serverInfo by remember { mutableStateOf<RemoteServer?>(null) }
	// Keeps the last shown server while its info card animates out.
	val lastServer = remember { LastServer() }
	// Writing during composition keeps the last non-null server, which is what lastServer is for.
	serverInfo?.let { lastServer.server = it }
	var categoryInfo by remember { mutableStateOf<ServerCategory?>(null) }
	val lastCategory = remember { LastCategory() }
	categoryInfo?.let { lastCategory.category = it }
	var categoryDialog by remember { mutableStateOf<CategoryDialog?>(null) }
	// Keyed on the version counter, so bumping the counter reloads categories from the store.
	val categories = remember(categoriesVersion) { ServerCategoriesStore.getCategories(activity) }
	// Switching pages closes the server and category info cards.
	LaunchedEffect(page) {
		serverInfo = null
		categoryInfo = null
	}
	val infoItems = (dialog as? FileDialog.Info)?.items
	val lastInfo = remember { LastInfo() }
	// Remembers the last info items so the info card still has content while it closes.
	if (infoItems != null) lastInfo.items = infoItems
	var infoFold by remember { mutableStateOf(InfoFold.DETAILS) }
	// A new info target always opens on the details fold.
	LaunchedEffect(infoItems) { infoFold = InfoFold.DETAILS }
	val density = LocalDensity.current
	var infoCardHeight by remember { mutableStateOf(0.dp) }
	// Resets the measured height once the info card is gone, so a stale height does not carry
	// over.
	LaunchedEffect(infoItems == null) { if (infoItems == null) infoCardHeight = 0.dp }
	// The info card belongs to the folder and page it was opened on.
	LaunchedEffect(model.currentPath, page) { if (dialog is FileDialog.Info) dialog = null }
	// Swiping between pages is off during a pick request, a selection or a search, and when turned
	// off in settings.
	val swipeEnabled = swipePages && pickRequest == null && !model.isSelecting && !search.isActive
	val configuration = LocalConfiguration.current
	// Dual layout on a short landscape screen.
	val compactDual = isFiles && editor == null && pickRequest == null && filesLayout == BrowserLayout.DUAL &&
		!model.showsPlaces && !search.isActive && model.searchResults == null &&
		configuration.screenWidthDp > configuration.screenHeightDp && configuration.screenHeightDp < LOW_SCREEN_HEIGHT
	// No subtitle outside Files, while editing or selecting, or at the empty root path. The Places
	// hint is shown only outside a pick request.
	val subtitle = when {
		editor != null || !isFiles || model.isSelecting -> null
		model.showsPlaces -> if (pickRequest == null) stringResource(R.string.places_hint) else null
		model.currentPath.isEmpty() -> null
		else -> model.placeSubtitle(model.currentPath)
	}
	val scaffoldSearch = rememberSearchStateFor(
		editor == null && isFiles && !model.isSelecting && !model.showsPlaces, search,
	)
	// Follows the same priority as the back handlers, so the arrow does what the back key does.
	// Null means no icon is shown.
	val navigationIcon: (@Composable () -> Unit)? = when {
		editor != null -> {
			{ IconButton(onClick = { serverEditor = null }) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, stringResource(R.string.go_back)) } }
		}
		isFiles && model.isSelecting -> {
			{ IconButton(onClick = { model.clearSelection() }) { Icon(Icons.Rounded.Close, stringResource(R.string.cancel_selection)) } }
		}
		isFiles && !model.showsPlaces && model.canGoUp() -> {
			{ IconButton(onClick = { model.goUp() }) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, stringResource(R.string.go_up)) } }
		}
		page == HomePage.SETTINGS && settingsSubPage != null -> {
			{ IconButton(onClick = { settingsSubPage = null }) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, stringResource(R.string.go_back)) } }
		}
		page == HomePage.SETTINGS -> {
			{
				IconButton(onClick = {
					inSettings = false
					settingsSubPage = null
				}) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, stringResource(R.string.go_back)) }
			}
		}
		// Only outside Settings, and when no other case applies, does a pick request get a close
		// button, which finishes the activity.
		pickRequest != null -> {
			{ IconButton(onClick = { activity.finish() }) { Icon(Icons.Rounded.Close, stringResource(R.string.cancel_picking)) } }
		}
		else -> null
	}
	// The search filter button appears only while a Files search is active and no editor is open.
	// It shows or hides the filter rows under the search field; each search starts with them hidden.
	var showsSearchFilter by remember(search.isActive) { mutableStateOf(false) }
	val searchActions: (@Composable () -> Unit)? =
		if (editor == null && isFiles && search.isActive) {
			{ SearchFilterButton(showsSearchFilter) { showsSearchFilter = !showsSearchFilter } }
		} else null
	// The child composables get every state value paired with its setter, because the state is
	// owned here.
	AppScaffold(
		title = title,
		subtitle = subtitle,
		navigationIcon = navigationIcon,
		state = scaffoldSearch,
		actions = {
			HomeActions(
				editor, serverForm, page, activity, model, pillScroll,
				inSettings, { inSettings = it }, settingsSubPage, { settingsSubPage = it },
				pagerState, scope, isFiles, pickRequest,
				categoriesVersion, { categoriesVersion = it }, serverEditor, { serverEditor = it },
			)
		},
		searchActions = { searchActions?.invoke() },
		headerBottom = if (searchActions != null && showsSearchFilter) {
			{ SearchFilterRows(model, activity) }
		} else null,
		overlay = { backdrop ->
			HomeBottomBar(
				pickRequest, model, activity, pillScroll, isFiles, editor, operations, showsSelectionBar,
				infoItems, placesOnly, selectionLift, pagerState, page,
				inSettings, { inSettings = it }, settingsSubPage, { settingsSubPage = it },
				search, unlockedLocations, activeVault, selectingFiles, showsClipboardBar, pills, scope,
				lastServer, lastCategory, lastInfo,
				pickDialog, { pickDialog = it }, dialog, { dialog = it },
				serverInfo, { serverInfo = it }, categoryInfo, { categoryInfo = it },
				serverEditor, { serverEditor = it }, categoryDialog, { categoryDialog = it },
				bottomBarHeight, { bottomBarHeight = it }, categories,
				categoriesVersion, { categoriesVersion = it }, density,
				infoFold, { infoFold = it }, infoCardHeight, { infoCardHeight = it }, backdrop,
			)
		},
		showHeader = !compactDual,
	) { padding ->
		HomeContent(
			editor, serverForm, pillScroll, page, settings, settingsSubPage, { settingsSubPage = it },
			model, activity, pagerState, dragState, swipeEnabled, showsClipboardBar, placesOnly, search,
			pickRequest, filesLayout, selectionLift, infoItems, operations, compactDual,
			inSettings, { inSettings = it }, scope, categoriesVersion, { categoriesVersion = it },
			tabPathRequest, { tabPathRequest = it }, serverEditor, { serverEditor = it },
			dialog, { dialog = it }, infoCardHeight, { infoCardHeight = it },
			pickDialog, { pickDialog = it }, serverInfo, { serverInfo = it },
			categoryInfo, { categoryInfo = it }, padding,
		)
	}
	// The tab path overlay is passed a request only on Files with no editor open; otherwise it
	// gets null.
	TabPathOverlay(model, tabPathRequest?.takeIf { isFiles && editor == null }, { tabPathRequest = null })
	// The last lambda closes the search and the server editor before a dialog action moves
	// elsewhere.
	FileDialogHost(dialog, model, operations, { dialog = null }, { dialog = it }, {
		search.close()
		serverEditor = null
	})
	PickDialogHost(pickDialog, model.currentPath, { pickDialog = null }, { pickDialog = it })
	// Any category change bumps the version, which reloads the category list.
	CategoryDialogs(categoryDialog, { categoryDialog = null }, { categoriesVersion++ })
	// The prompts below are composed after the scaffold, so they draw above it.
	model.trustPrompt?.let { prompt ->
		TrustPrompt(
			decision = prompt,
			onDismiss = { model.trustPrompt = null },
			onTrust = {
				model.trustPrompt = null
				model.refresh()
			},
		)
	}
	// Shown only on the Files page. key(request) gives each new request its own fresh prompt
	// state.
	model.vaultUnlockRequest?.takeIf { isFiles }?.let { request ->
		key(request) {
			VaultUnlockPrompt(
				request.location,
				{ model.answerVaultUnlock(true) },
				{ model.answerVaultUnlock(false) },
				{
					// A forgotten password declines the unlock and opens the vault's password reset.
					model.answerVaultUnlock(false)
					dialog = FileDialog.ResetVaultPassword(request.location)
				},
			)
		}
	}
	// isWrong lets the prompt show that the previous password was rejected.
	model.archiveUnlockRequest?.let { request ->
		ArchivePasswordPrompt(
			request.location,
			request.isWrong,
			{ password -> model.answerArchivePassword(password) },
			{ model.answerArchivePassword(null) },
		)
	}
}

/**
 * The top bar's trailing action: save while the server editor is open, otherwise select all while
 * files are selected (in a pick, only when it allows several).
 */
@Composable
private fun HomeActions(
    editor: ServerEditorRequest?,
    serverForm: ServerForm?,
    page: HomePage,
    activity: HomeActivity,
    model: FileBrowserModel,
    pillScroll: PillScrollBehavior,
    inSettings: Boolean,
    setInSettings: (Boolean) -> Unit,
    settingsSubPage: SettingsSubPage?,
    setSettingsSubPage: (SettingsSubPage?) -> Unit,
    pagerState: PagerState,
    scope: CoroutineScope,
    isFiles: Boolean,
    pickRequest: PickRequest?,
    categoriesVersion: Int,
    setCategoriesVersion: (Int) -> Unit,
    serverEditor: ServerEditorRequest?,
    setServerEditor: (ServerEditorRequest?) -> Unit,
) {
    // Save takes precedence over select all.
    if (editor != null && serverForm != null) {
        TextButton(onClick = {
            saveServer(page, activity, model, pillScroll, editor, serverForm, pagerState, scope,
                { setCategoriesVersion(categoriesVersion + 1) }, { setServerEditor(null) },
                { setInSettings(false); setSettingsSubPage(null) })
        }) { Text(stringResource(R.string.server_save)) }
    } else if (isFiles && model.isSelecting && (pickRequest == null || pickRequest.allowMultiple)) {
        IconButton(onClick = { model.selectAll() }) { Icon(Icons.Rounded.SelectAll, stringResource(R.string.select_all)) }
    }
}

/**
 * Saves the server built from [form], refreshes the listings and closes the editor; if the request
 * asks for it, the Files page opens the server's start path in a tab. A new server added on the
 * servers page goes into the open category if that category still exists.
 */
private fun saveServer(
    page: HomePage,
    activity: HomeActivity,
    model: FileBrowserModel,
    pillScroll: PillScrollBehavior,
    request: ServerEditorRequest,
    form: ServerForm,
    pagerState: PagerState,
    scope: CoroutineScope,
    bumpServers: () -> Unit,
    closeEditor: () -> Unit,
    leaveSettings: () -> Unit,
) {
    // When form.build() returns null, nothing is stored and the editor stays open.
    val server = form.build() ?: return
    if (request.server == null && page == HomePage.SERVERS) {
        val open = activity.config.openServerCategory
        if (ServerCategoriesStore.getCategories(activity).any { it.id == open }) server.category = open
    }
    activity.hideKeyboard()
    RemoteServersStore.upsert(activity, server)
    RemoteConnections.invalidate(server.id)
    model.refreshServerNames()
    bumpServers()
    closeEditor()
    pillScroll.show()
    if (request.openAfterwards) {
        leaveSettings()
        if (pagerState.currentPage != HomePage.FILES.ordinal) scope.launch { pagerState.animateScrollToPage(HomePage.FILES.ordinal) }
        model.openInTab(server.startPath)
    }
}

/** The search row's filter button; [shown] marks it while the filter rows are open. */
@Composable
private fun SearchFilterButton(shown: Boolean, onToggle: () -> Unit) {
    IconToggleButton(checked = shown, onCheckedChange = { onToggle() }) {
        Icon(Icons.Rounded.FilterList, stringResource(R.string.search_filter))
    }
}

/**
 * The search's filter: category chips and, under them, the type chips of the chosen category. A
 * change goes to the model, which searches again with it, and hides the keyboard.
 */
@Composable
private fun SearchFilterRows(model: FileBrowserModel, activity: HomeActivity) {
    val onChange = remember(model, activity) {
        BodyBuilder<SearchFilter?, kotlin.Unit> { filter ->
            model.searchFilter = filter
            activity.hideKeyboard()
        }
    }
    SearchFilterKt.SearchFilterRows(model.searchFilter, onChange, unnamed.Composer.wrap(currentComposer), 0)
}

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
                    icon = action.vector,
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
                            icon = action.vector,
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

private fun createVault(model: FileBrowserModel, activity: HomeActivity, dialog: (FileDialog?) -> Unit) {
    val insideVault: (String) -> Boolean = { isVaultLocation(activity, it) }
    // seedHere is null when the current folder is inside an archive or a vault, and the picker
    // then starts at the configured home folder.
    val seedHere = model.currentPath.takeUnless {
        it.isArchivePath() || insideVault(it)
    }
    val start = seedHere ?: getConfig(activity).homeFolder
    dialog(FileDialog.PickFolder(
        FolderPick(
            R.string.vault_create_where,
            R.string.create_here,
            start,
            true,
        ) { where -> onCreateVaultPicked(insideVault, activity, dialog, where) },
    ))
}

/**
 * True when the path is itself a vault path or equals or lies below a stored vault location.
 * With a stored location "/a/v", both "/a/v" and "/a/v/x" match, but "/a/vx" does not, because
 * a slash is appended after trimming.
 */
private fun isVaultLocation(activity: HomeActivity, location: String): Boolean = location.isVaultPath || VaultStore.all(activity).any { location == it.location || location.startsWith(
    "${it.location.trimEnd('/')}/"
) }

/**
 * The picked folder is checked again with the same insideVault test, because the picker can
 * move to any folder. A rejected pick only shows a toast and leaves the dialog as it is.
 */
private fun onCreateVaultPicked(isVaultLocation: (String) -> Boolean, activity: HomeActivity, dialog: (FileDialog?) -> Unit, where: String) {
    when {
        where.isArchivePath() || isVaultLocation(where) -> activity.toast(R.string.vault_not_here)
        else -> dialog(FileDialog.CreateVault(where))
    }
}

/**
 * Vault sessions for the server are locked first. Biometric entries are then found through
 * VaultStore.all before VaultStore.forgetServer is called.
 */
private fun deleteServer(activity: HomeActivity, model: FileBrowserModel, reloadKey: () -> Unit, server: RemoteServer) {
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
    reloadKey()
}

private fun initialTabIndex(): Int = 3

private fun createBooleanState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * The main panel: the server editor while one is open, otherwise Settings or the pager of the
 * Files, Servers and Vaults pages.
 */
@Composable
private fun HomeContent(
    editing: ServerEditorRequest?,
    serverForm: ServerForm?,
    homeScroll: PillScrollBehavior,
    page: HomePage,
    themeSettings: ThemeSettings,
    settingsSubPage: SettingsSubPage?,
    setSettingsSubPage: (SettingsSubPage?) -> Unit,
    model: FileBrowserModel,
    activity: HomeActivity,
    pagerState: PagerState,
    dragState: DraggableState,
    swipeEnabled: Boolean,
    withBottomInset: Boolean,
    placesWithoutInset: Boolean,
    searching: SearchState,
    pickRequest: PickRequest?,
    layout: BrowserLayout,
    headerHeight: Dp,
    outlineEntries: List<FileEntry>?,
    operations: FileOperations,
    dualPaneSetting: Boolean,
    inSettings: Boolean,
    setInSettings: (Boolean) -> Unit,
    scope: CoroutineScope,
    serverRevision: Int,
    setServerRevision: (Int) -> Unit,
    tabPathRequest: TabPathRequest?,
    setTabPathRequest: (TabPathRequest?) -> Unit,
    serverEditor: ServerEditorRequest?,
    setServerEditor: (ServerEditorRequest?) -> Unit,
    dialog: FileDialog?,
    setDialog: (FileDialog?) -> Unit,
    infoCardHeight: Dp,
    setInfoCardHeight: (Dp) -> Unit,
    pickDialog: PickDialog?,
    setPickDialog: (PickDialog?) -> Unit,
    serverInfo: RemoteServer?,
    setServerInfo: (RemoteServer?) -> Unit,
    categoryInfo: ServerCategory?,
    setCategoryInfo: (ServerCategory?) -> Unit,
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
                settingsSubPage,
                setSettingsSubPage,
                padding,
                homeScroll.nestedScrollConnection,
                { model.refresh() },
                {
                    // Tabs are reloaded before the activity is recreated.
                    model.reloadTabs()
                    activity.recreate()
                },
                { activity.showOnboarding() },
            )

            // Horizontal drags go to dragState while pager swiping is off
            else -> HorizontalPager(
                state = pagerState,
                modifier = Modifier.draggable(dragState, Orientation.Horizontal, enabled = !swipeEnabled),
                userScrollEnabled = swipeEnabled,
                key = { it },
            ) { pageIndex ->
                HomePageContent(
                    pageIndex, model, padding, homeScroll, withBottomInset, placesWithoutInset, searching, activity,
                    pickRequest, layout, headerHeight, outlineEntries, operations, dualPaneSetting,
                    setInSettings, setSettingsSubPage, pagerState, scope, serverRevision, setServerRevision,
                    setTabPathRequest, setServerEditor, setDialog, infoCardHeight, setPickDialog, serverInfo,
                    setServerInfo, setCategoryInfo,
                )
            }
        }
    }
}

/**
 * Content of one page of the home pager. For the files page it picks one layout in a fixed order of
 * checks: the model's places flag, the pick request, active search results, the chosen browser
 * layout and the tile flag. Each page gets callbacks built with remember and keyed on the values
 * they capture.
 */
@Composable
private fun HomePageContent(
    page: Int,
    model: FileBrowserModel,
    contentPadding: PaddingValues,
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
    setInSettings: (Boolean) -> Unit,
    setSettingsSubPage: (SettingsSubPage?) -> Unit,
    pagerState: PagerState,
    scope: CoroutineScope,
    serverRevision: Int,
    setServerRevision: (Int) -> Unit,
    setTabPathRequest: (TabPathRequest?) -> Unit,
    setServerEditor: (ServerEditorRequest?) -> Unit,
    setDialog: (FileDialog?) -> Unit,
    progress: Dp,
    setPickDialog: (PickDialog?) -> Unit,
    selectedServer: RemoteServer?,
    setServerInfo: (RemoteServer?) -> Unit,
    setCategoryInfo: (ServerCategory?) -> Unit,
) {
    val openTabPath = remember { { index: Int, chip: Rect -> setTabPathRequest(TabPathRequest(index, chip)) } }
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
                    if (!withBottomInset || placesWithoutInset) 0.dp else PASTE_BAR_SPACE.dp,
                    serverRevision,
                    openTabPath,
                    remember(searchState, activity) {
                        { showServerDialog(searchState, activity, setServerEditor, null, true) }
                    },
                    remember(model, activity) { { createVault(model, activity, setDialog) } },
                )
            } else if (pickRequest == null && model.searchResults == null && browserLayout == BrowserLayout.OUTLINE) {
                // Bottom space is the inset plus the header height, e.g. 80dp + a 56dp header =
                // 136dp, or just 56dp without the inset. While outlineEntries is null the path set
                // is empty and progress is 0; progress is read only once entries exist.
                OutlinePage(
                    model,
                    contentPadding,
                    behavior.nestedScrollConnection,
                    (if (withBottomInset) PASTE_BAR_SPACE.dp else 0.dp) + headerHeight,
                    outlineEntries.orEmpty().mapTo(HashSet<String>()) { it.path },
                    if (outlineEntries != null) progress else 0.dp,
                    remember(model, pickRequest, activity, operations) {
                        OutlineItemClickHandler(model, pickRequest, activity, operations, setPickDialog)
                    },
                    remember(pickRequest, model) { OutlineLongClickHandler(pickRequest, model) },
                    remember { { entry: FileEntry -> setDialog(FileDialog.Info(listOf(entry))) } },
                    openTabPath,
                )
            } else if (pickRequest == null && model.searchResults == null && browserLayout == BrowserLayout.DUAL) {
                // Dual pane gets only the 80dp or 0dp inset, with no header height and no nested
                // scroll connection. Moved entries go to copyMoveInto (as a move) with the target string,
                // and Info dialogs are built from the chosen entries.
                DualPanePage(
                    model,
                    operations,
                    contentPadding,
                    if (withBottomInset) PASTE_BAR_SPACE.dp else 0.dp,
                    dualPaneSetting,
                    remember(searchState) { { searchState.isActive = true } },
                    remember(model, pickRequest, activity, operations) {
                        DualPaneItemClickHandler(model, pickRequest, activity, operations, setPickDialog)
                    },
                    remember(activity, operations) { OpenPaneFileHandler(activity, operations) },
                    remember(operations) {
                        { entries: List<FileEntry>, target: String -> operations.copyMoveInto(entries, target, false) }
                    },
                    remember { { entries: List<FileEntry> -> setDialog(FileDialog.Info(entries)) } },
                    remember { { dialog: FileDialog -> setDialog(dialog) } },
                )
            } else if (pickRequest == null && model.searchResults == null && browserLayout == BrowserLayout.TABLE &&
                !model.showsTiles
            ) {
                TablePage(
                    model,
                    contentPadding,
                    behavior.nestedScrollConnection,
                    (if (withBottomInset) PASTE_BAR_SPACE.dp else 0.dp) + headerHeight,
                    remember(model, pickRequest, activity, operations) {
                        TableItemClickHandler(model, pickRequest, activity, operations, setPickDialog)
                    },
                    remember(pickRequest, model) { TableLongClickHandler(pickRequest, model) },
                    openTabPath,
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
                    (if (withBottomInset) PASTE_BAR_SPACE.dp else 0.dp) + headerHeight,
                    remember(model, pickRequest, activity, operations) {
                        BrowserItemClickHandler(model, pickRequest, activity, operations, setPickDialog)
                    },
                    remember(pickRequest, model) { BrowserLongClickHandler(pickRequest, model) },
                    openTabPath,
                    // The card menu is only offered while no pick request is active.
                    if (pickRequest == null) { { buildCardMenuForModel(model, operations) } } else null,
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
                serverRevision,
                contentPadding,
                behavior.nestedScrollConnection,
                remember(pagerState, scope, model) {
                    { server: RemoteServer ->
                        // The switch to FILES is requested before the tab is opened.
                        showPage(pagerState, scope, setInSettings, setSettingsSubPage, HomePage.FILES)
                        model.openInTab(server.startPath)
                    }
                },
                remember(searchState, activity) {
                    { server: RemoteServer -> showServerDialog(searchState, activity, setServerEditor, server, false) }
                },
                remember { { server: RemoteServer -> setServerInfo(server) } },
                remember(searchState, activity) {
                    { showServerDialog(searchState, activity, setServerEditor, null, false) }
                },
                remember(model, serverRevision) {
                    {
                        model.refreshServerNames()
                        setServerRevision(serverRevision + 1)
                    }
                },
                remember {
                    { category: ServerCategory ->
                        // Picking a category clears the selected server before handing the category on.
                        setServerInfo(null)
                        setCategoryInfo(category)
                    }
                },
                remember(serverRevision) { { setServerRevision(serverRevision + 1) } },
                selectedServer?.id,
            )
        // Vault creation uses the same createVault call as the places page, and both write the
        // file dialog.
        HomePage.VAULTS ->
            VaultsPage(
                model,
                contentPadding,
                behavior.nestedScrollConnection,
                remember(model) { { vaultPath: String -> model.showVault(vaultPath) } },
                remember(model, activity) { { createVault(model, activity, setDialog) } },
                remember { { dialog: FileDialog -> setDialog(dialog) } },
            )
        // The remaining page draws nothing of its own here.
        else -> {}
    }
}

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
 * Leaves Settings and moves the pager to [page]. The page's ordinal is used as the pager index, so
 * the order of HomePage entries must match the pager's page order.
 */
private fun showPage(
    pagerState: PagerState,
    scope: CoroutineScope,
    setInSettings: (Boolean) -> Unit,
    setSettingsSubPage: (SettingsSubPage?) -> Unit,
    page: HomePage,
) {
    setInSettings(false)
    setSettingsSubPage(null)
    // animateScrollToPage suspends, so it runs in a coroutine launched on scope, and only when the
    // target page differs.
    if (pagerState.currentPage != page.ordinal) scope.launch { pagerState.animateScrollToPage(page.ordinal) }
}

/** Opens the server editor for [server], or for a new server when it is null. */
private fun showServerDialog(
    state: SearchState,
    activity: HomeActivity,
    setServerEditor: (ServerEditorRequest?) -> Unit,
    server: RemoteServer?,
    openAfterwards: Boolean,
) {
    // The search is closed and the keyboard hidden before the request is stored.
    state.close()
    activity.hideKeyboard()
    setServerEditor(ServerEditorRequest(server, openAfterwards))
}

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
// Bottom area of the home screen: the pick / navigation pill, the paste bar, the selection card
// and the server, category and file info cards.
@Composable
private fun BoxScope.HomeBottomBar(
    pickRequest: PickRequest?,
    model: FileBrowserModel,
    activity: HomeActivity,
    scrollBehavior: PillScrollBehavior,
    browsingFiles: Boolean,
    serverEditorRequest: ServerEditorRequest?,
    operations: FileOperations,
    selectionCardEnabled: Boolean,
    openSheetItems: List<FileEntry>?,
    otherCardShown: Boolean,
    bottomInset: Dp,
    pagerState: PagerState,
    page: HomePage,
    inSettings: Boolean,
    setInSettings: (Boolean) -> Unit,
    settingsSubPage: SettingsSubPage?,
    setSettingsSubPage: (SettingsSubPage?) -> Unit,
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
    pickDialog: PickDialog?,
    setPickDialog: (PickDialog?) -> Unit,
    dialog: FileDialog?,
    setDialog: (FileDialog?) -> Unit,
    shownServer: RemoteServer?,
    setShownServer: (RemoteServer?) -> Unit,
    shownCategory: ServerCategory?,
    setShownCategory: (ServerCategory?) -> Unit,
    serverEditor: ServerEditorRequest?,
    setServerEditor: (ServerEditorRequest?) -> Unit,
    categoryDialog: CategoryDialog?,
    setCategoryDialog: (CategoryDialog?) -> Unit,
    selectionCardHeight: Dp,
    setSelectionCardHeight: (Dp) -> Unit,
    categories: List<ServerCategory>,
    serversVersion: Int,
    setServersVersion: (Int) -> Unit,
    density: Density,
    infoFold: InfoFold,
    setInfoFold: (InfoFold) -> Unit,
    infoCardHeight: Dp,
    setInfoCardHeight: (Dp) -> Unit,
    backdrop: HazeState,
) {
    // A non-null pick request replaces the whole navigation layer with one action pill, so the
    // paste bar, navigation pill and every card in the else branch are skipped while picking.
    if (pickRequest != null) {
        val content = pickPillContent(pickRequest, model.selection.size)
        // onConfirm stays null when the pick content is not an action. CREATE_DOCUMENT requests
        // save into the folder shown, and any dialog the save needs goes to the pick dialog; every
        // other kind returns the selected paths.
        val onConfirm: (() -> Unit)? = if (!content.isAction) {
            null
        } else if (pickRequest.kind == PickRequest.Kind.CREATE_DOCUMENT) {
            { saveHere(activity, pickRequest, model.currentPath) { setPickDialog(it) } }
        } else {
            { returnPickedFiles(activity, model.selectedItems.map { it.path }) }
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
                onClick = { setDialog(FileDialog.Create) }
            ),
            PillAction(
                Icons.Outlined.MoreVert,
                stringResource(R.string.folder_options),
                onClick = { setDialog(FileDialog.Options) }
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
                { TransferManager.cancel() },
                { TransferManager.pause() },
                { TransferManager.resume() },
                { TransferClipboard.clear() },
                selectionCardEnabled && model.cardExpanded || openSheetItems != null || otherCardShown,
                // Keeps the paste bar above the navigation pill.
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(bottom = PASTE_BAR_OFFSET.dp + bottomInset)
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
                onClick = { createVault(model, activity, setDialog) }
            )
        } else {
            null
        }
        val menuIcon = Icons.Outlined.Menu
        val menuLabel = stringResource(R.string.menu)
        // Settings always open at their top level.
        val settingsAction = PillAction(
            Icons.Outlined.Settings,
            stringResource(R.string.settings),
            onClick = {
                setInSettings(true)
                setSettingsSubPage(null)
                searchState.close()
                activity.hideKeyboard()
            }
        )
        // Folder options need a real folder, so they are left out on the places view and off the
        // file pages.
        val folderOptionsAction = if (browsingFiles && !model.showsPlaces) {
            PillAction(
                Icons.Outlined.MoreVert,
                stringResource(R.string.folder_options),
                onClick = { setDialog(FileDialog.Options) }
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
                onClick = {
                    model.lockVault(vaultId)
                    activity.toast(R.string.vault_locked_toast)
                }
            )
        }
        // Lock-all is offered only when at least two vaults are unlocked; with exactly one, the
        // single lock action already covers it.
        val lockAllAction = if (unlockedVaults.size > 1) {
            PillAction(
                Icons.Outlined.Lock,
                stringResource(R.string.vault_lock_all),
                onClick = {
                    model.lockAllVaults()
                    activity.toast(R.string.vaults_locked_toast)
                }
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
            openSheetItems == null && shownServer == null && shownCategory == null &&
            (scrollBehavior.isVisible || forcePillVisible)
        // The context bar is chosen in priority order. The file create bar comes first, for a
        // plain folder (not selecting, not places, not inside an archive). Next is the server
        // create bar on the servers page. Otherwise there is no bar.
        val bar = if (browsingFiles && !model.isSelecting && !model.showsPlaces &&
            !isArchivePath(model.currentPath)
        ) {
            createBar(
                model,
                { setDialog(it) },
                { showServerDialog(searchState, activity, setServerEditor, null, true) }
            )
        } else if (page == HomePage.SERVERS) {
            serverCreateBar(
                { showServerDialog(searchState, activity, setServerEditor, null, false) },
                { setCategoryDialog(CategoryDialog.New()) }
            )
        } else {
            null
        }
        NavigationPill(
            pillItems,
            selectedIndex,
            { index ->
                // The tapped index is used directly as a position in HomePage.entries, so
                // pillItems must keep the same order as the enum.
                showPage(pagerState, scope, setInSettings, setSettingsSubPage, HomePage.entries[index])
                searchState.close()
                // The pill is shown again so the newly selected page does not open with it
                // scrolled away.
                scrollBehavior.show()
                activity.hideKeyboard()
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
            buildCardMenuForModel(model, operations),
            model.cardExpanded,
            { model.cardExpanded = !model.cardExpanded },
            { model.clearSelection() },
            selectionCardEnabled && openSheetItems == null,
            Modifier.align(Alignment.BottomCenter),
            { height -> setSelectionCardHeight(height) }
        )

        val server = lastServer.server
        // The server card exists whenever a last server is remembered, but it is visible only
        // while shownServer is set and the servers page is current.
        if (server != null) {
            ServerInfoCard(
                server,
                {
                    // The page switch comes first so the settings are closed before the server's
                    // start path is opened in a tab.
                    showPage(pagerState, scope, setInSettings, setSettingsSubPage, HomePage.FILES)
                    model.openInTab(server.startPath)
                },
                { showServerDialog(searchState, activity, setServerEditor, server, false) },
                {
                    deleteServer(activity, model, { setServersVersion(serversVersion + 1) }, server)
                },
                { setShownServer(null) },
                shownServer != null && page == HomePage.SERVERS,
                categories,
                { selected ->
                    // Moves the server into the chosen category (or back to "ungrouped" with "").
                    RemoteServersStore.setCategory(activity, setOf(server.id), selected)
                    // Follow the move and open the server's new category ("" → the "-" ungrouped bucket).
                    activity.config.openServerCategory = if (selected.isEmpty()) "-" else selected
                    // Closes the card before the version is raised, so the store already holds
                    // the new category when the version changes.
                    setShownServer(null)
                    setServersVersion(serversVersion + 1)
                },
                {
                    // Closes the card and opens the new-category dialog bound to this server.
                    setShownServer(null)
                    setCategoryDialog(CategoryDialog.New(server.id))
                },
                Modifier.align(Alignment.BottomCenter)
            )
        }

        val category = lastCategory.category
        if (category != null) {
            // indexOfFirst yields -1 when the category is no longer in the list.
            val categoryIndex = categories.indexOfFirst { it.id == category.id }
            // Recounted whenever the stored servers change.
            val serverCount = remember(serversVersion, category.id) {
                // The count reads the whole stored list and keeps the servers whose category id
                // matches.
                RemoteServersStore.getServers(activity).count { it.category == category.id }
            }
            CategoryCard(
                category,
                serverCount,
                categoryIndex,
                categories.size,
                { setCategoryDialog(CategoryDialog.Rename(category)) },
                { offset ->
                    // The step is passed to the store unchanged, and the version is raised only
                    // after the store call returns.
                    ServerCategoriesStore.move(activity, category.id, offset)
                    setServersVersion(serversVersion + 1)
                },
                { setCategoryDialog(CategoryDialog.Delete(category)) },
                { setShownCategory(null) },
                shownCategory != null && page == HomePage.SERVERS,
                Modifier.align(Alignment.BottomCenter)
            )
        }

        val items = lastInfo.items
        if (items != null) {
            // The info menu shows INFO_ACTIONS, with its expanded flag mapped to the MORE fold and
            // collapse back to DETAILS. The Info action closes the card from DETAILS and goes back
            // to DETAILS from MORE. PROPERTIES and ARCHIVE_INFO stay out of the menu, since the
            // card shows them.
            val infoMenu = buildCardMenu(
                operations,
                items,
                INFO_ACTIONS,
                infoFold == InfoFold.MORE,
                { more -> setInfoFold(if (more) InfoFold.MORE else InfoFold.DETAILS) },
                CardAction(
                    Icons.Outlined.Info,
                    stringResource(R.string.info_short),
                    selected = infoFold == InfoFold.DETAILS,
                    onClick = {
                        if (infoFold != InfoFold.DETAILS) setInfoFold(InfoFold.DETAILS) else if (dialog is FileDialog.Info) setDialog(null)
                    }
                ),
                setOf(FileAction.PROPERTIES, FileAction.ARCHIVE_INFO),
            )
            FileInfoCard(
                items,
                infoMenu,
                infoFold,
                {
                    // From MORE back to DETAILS; from DETAILS the card closes.
                    if (infoFold == InfoFold.MORE) setInfoFold(InfoFold.DETAILS) else if (dialog is FileDialog.Info) setDialog(null)
                },
                openSheetItems != null,
                Modifier.align(Alignment.BottomCenter).onSizeChanged { size ->
                    if (openSheetItems != null) {
                        // The pixel height is converted to dp with the passed density, and it is
                        // recorded only while the card is open, so infoCardHeight keeps the last
                        // value measured while it showed.
                        setInfoCardHeight(with(density) { size.height.toDp() })
                    }
                }
            )
        }
    }
}

// Hands out the search state only while search is enabled or still active.
@Composable
private fun rememberSearchStateFor(enabled: Boolean, state: SearchState): SearchState? =
    if (!enabled && !state.isActive) null else state

/** The home screen's entry handlers, as its small click callbacks call them. */
object HomeScreen {
    /**
     * What a plain tap on [entry] does. While selecting, a tap toggles the selection (directories
     * too, unless picking); directories open their content. While picking, the tapped file goes to
     * the picker. A vault's config or master-key file requests the unlock of the locked vault, an
     * archive opens as a folder, an image inside a vault opens in the picture viewer, and any other
     * file opens through [operations].
     */
    fun onItemClick(
        model: FileBrowserModel,
        request: PickRequest?,
        activity: HomeActivity,
        operations: FileOperations,
        setPickDialog: (PickDialog?) -> Unit,
        entry: FileEntry,
    ) {
        val pane = model
        // While picking, a tapped directory skips the toggle and opens instead, so the user can still
        // navigate. Files toggle in either case.
        if (pane.isSelecting && (request == null || !entry.isDirectory)) {
            pane.toggleSelection(entry)
            return
        }
        if (entry.isDirectory) {
            pane.open(entry.path)
            return
        }
        if (request != null) {
            // While picking, files never reach the vault, archive or viewer checks below.
            onFileTapped(activity, request, entry.path, setPickDialog)
            return
        }
        // The file names are compared exactly, so a case difference falls through to the checks below.
        if (pane.lockedVault != null &&
            (entry.name == "vault.cryptomator" || entry.name == "masterkey.cryptomator")
        ) {
            pane.requestVaultUnlock(pane.lockedVault!!)
            return
        }
        // The archive check runs before the vault image check, so an archive inside a vault opens as a
        // folder.
        if (isArchiveFile(entry.path)) {
            pane.open(archiveRootPath(entry.path))
            return
        }
        if (isVaultPath(entry.path) && Viewers.isImage(entry.name)) {
            // The viewer gets the pane's entries from shownInOrder, so paging follows the order the
            // pane shows them in.
            Viewers.openVaultPictures(activity, pane.shownInOrder(activity), entry)
            return
        }
        // The callback receives the path to open, but whether it is virtual is decided from the
        // entry's own path, not from that callback path.
        operations.openFile(entry) { path ->
            Viewers.openOrHandOver(activity, path, isVirtualPath(entry.path))
        }
    }

    fun onItemLongClick(
        request: PickRequest?,
        model: FileBrowserModel,
        entry: FileEntry,
    ) {
        val pane = model
        // While picking, a long tap only toggles. Otherwise the entry is passed to select as a
        // one-entry list.
        if (request != null) pane.toggleSelection(entry) else pane.select(listOf(entry))
    }

    /** Opens a pane file — images inside a vault open as pictures, everything else through [operations]. */
    fun openPaneFile(
        activity: HomeActivity,
        operations: FileOperations,
        entry: FileEntry,
        listedFiles: List<FileEntry>,
    ) {
        val visible = listedFiles
        if (isVaultPath(entry.path) && Viewers.isImage(entry.name)) {
            // Directories are dropped so the picture viewer only gets files. filterNot keeps the
            // listed order.
            Viewers.openVaultPictures(activity, visible.filterNot(FileEntry::isDirectory), entry)
        } else operations.openFile(entry) { path ->
            Viewers.openOrHandOver(activity, path, isVirtualPath(entry.path))
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun closeInfo(dialog: MutableState<*>) = de.dalbevik.needafile.home.closeInfo(dialog as MutableState<FileDialog?>)
}

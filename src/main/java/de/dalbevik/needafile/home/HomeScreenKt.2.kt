/*
 * Builds the app's home screen: a three-page pager for Files, Servers and Vaults, with Settings
 * shown in place of the pager. All screen-level UI state lives here as remembered variables:
 * dialogs, the server editor, info cards, search and bar heights. Title, subtitle and navigation
 * icon are derived from that state. HomeActions, HomeBottomBar and HomeContent receive each piece
 * of state together with a setter lambda, so only this function owns it. Counters and requests on
 * the model drive page switches through effects, and dialogs and prompts are composed after the
 * scaffold so they sit above it.
 */
package de.dalbevik.needafile.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Dns
import androidx.compose.material.icons.rounded.Folder
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.LockOpen
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.AppScaffold
import de.dalbevik.design.components.PillItem
import de.dalbevik.design.components.rememberPillScrollBehavior
import de.dalbevik.design.components.rememberSearchState
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.archive.ArchivePasswordPrompt
import de.dalbevik.needafile.files.BrowserLayout
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.files.FileDialog
import de.dalbevik.needafile.files.FileDialogHost
import de.dalbevik.needafile.files.FileOperations
import de.dalbevik.needafile.files.InfoFold
import de.dalbevik.needafile.files.TabPathOverlay
import de.dalbevik.needafile.files.TabPathRequest
import de.dalbevik.needafile.files.placeSubtitle
import de.dalbevik.needafile.pick.PickDialog
import de.dalbevik.needafile.pick.PickDialogHost
import de.dalbevik.needafile.remote.RemoteServer
import de.dalbevik.needafile.remote.ServerCategoriesStore
import de.dalbevik.needafile.remote.ServerCategory
import de.dalbevik.needafile.servers.CategoryDialog
import de.dalbevik.needafile.servers.CategoryDialogs
import de.dalbevik.needafile.servers.ServerEditorRequest
import de.dalbevik.needafile.servers.ServerForm
import de.dalbevik.needafile.servers.TrustPrompt
import de.dalbevik.needafile.settings.SettingsSubPage
import de.dalbevik.needafile.settings.config
import de.dalbevik.needafile.vault.VaultSessions
import de.dalbevik.needafile.vault.VaultUnlockPrompt
import de.dalbevik.needafile.vault.getVaultLocation
import de.dalbevik.needafile.vault.hideFromRecents
import de.dalbevik.needafile.vault.isVaultPath
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun HomeScreen(activity: HomeActivity, model: FileBrowserModel, settings: ThemeSettings) {
	// The pager index is used directly as an index into HomePage.entries, and FILES.ordinal is
	// used as a pager index, so the first three HomePage entries must match the pager order.
	val pagerState = rememberPagerState(pageCount = { 3 })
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
			delay(250)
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
	BackHandler(isFiles && model.showsPlaces) { model.closePlaces() }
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
		isFiles -> breadcrumbs.lastOrNull()?.second ?: pills[0].label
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
	val selectionLift = if (showsSelectionBar) (bottomBarHeight - 52.dp).coerceAtLeast(0.dp) else 0.dp
	// Any change in the number of selected items collapses the card again.
	LaunchedEffect(model.selection.size) { model.setCardExpanded(false) }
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
		configuration.screenWidthDp > configuration.screenHeightDp && configuration.screenHeightDp < 600
	// No subtitle outside Files, while editing or selecting, or at the empty root path. The Places
	// hint is shown only outside a pick request.
	val subtitle = when {
		editor != null || !isFiles || model.isSelecting -> null
		model.showsPlaces -> if (pickRequest == null) stringResource(R.string.places_hint) else null
		model.currentPath.isEmpty() -> null
		else -> placeSubtitle(model, model.currentPath)
	}
	val scaffoldSearch = rememberSearchStateFor(
		editor == null && isFiles && !model.isSelecting && !model.showsPlaces, search,
	)
	// Follows the same priority as the back handlers, so the arrow does what the back key does.
	// Null means no icon is shown.
	val navigationIcon: (@Composable () -> Unit)? = when {
		editor != null -> {
			{ IconButton(onClick = { serverEditor = null }) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, null) } }
		}
		isFiles && model.isSelecting -> {
			{ IconButton(onClick = { model.clearSelection() }) { Icon(Icons.Rounded.Close, null) } }
		}
		isFiles && !model.showsPlaces && model.canGoUp() -> {
			{ IconButton(onClick = { model.goUp() }) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, null) } }
		}
		page == HomePage.SETTINGS && settingsSubPage != null -> {
			{ IconButton(onClick = { settingsSubPage = null }) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, null) } }
		}
		page == HomePage.SETTINGS -> {
			{
				IconButton(onClick = {
					inSettings = false
					settingsSubPage = null
				}) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, null) }
			}
		}
		// Only outside Settings, and when no other case applies, does a pick request get a close
		// button, which finishes the activity.
		pickRequest != null -> {
			{ IconButton(onClick = { activity.finish() }) { Icon(Icons.Rounded.Close, null) } }
		}
		else -> null
	}
	// The search filter button appears only while a Files search is active and no editor is open.
	val searchActions: (@Composable () -> Unit)? =
		if (editor == null && isFiles && search.isActive) {
			{ SearchFilterButton(model, activity) }
		} else null
	// The child composables get every state value paired with its setter, because the state is
	// owned here.
	AppScaffold(
		title = title,
		subtitle = subtitle,
		navigationIcon = navigationIcon,
		search = scaffoldSearch,
		actions = {
			HomeActions(
				editor, serverForm, page, activity, model, pillScroll,
				inSettings, { inSettings = it }, settingsSubPage, { settingsSubPage = it },
				pagerState, scope, isFiles, pickRequest,
				categoriesVersion, { categoriesVersion = it }, serverEditor, { serverEditor = it },
			)
		},
		searchActions = searchActions,
		bottomBar = {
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
				infoFold, { infoFold = it }, infoCardHeight, { infoCardHeight = it },
			)
		},
		showTopBar = !compactDual,
	) {
		HomeContent(
			editor, serverForm, pillScroll, page, settings, settingsSubPage, { settingsSubPage = it },
			model, activity, pagerState, dragState, swipeEnabled, showsClipboardBar, placesOnly, search,
			pickRequest, filesLayout, selectionLift, infoItems, operations, compactDual,
			inSettings, { inSettings = it }, scope, categoriesVersion, { categoriesVersion = it },
			tabPathRequest, { tabPathRequest = it }, serverEditor, { serverEditor = it },
			dialog, { dialog = it }, infoCardHeight, { infoCardHeight = it },
			pickDialog, { pickDialog = it }, serverInfo, { serverInfo = it },
			categoryInfo, { categoryInfo = it },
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
			prompt = prompt,
			onDismiss = { model.dismissTrust() },
			onAfterAccept = { model.acceptTrust() },
		)
	}
	// Shown only on the Files page. key(request) gives each new request its own fresh prompt
	// state.
	model.vaultUnlockRequest?.takeIf { isFiles }?.let { request ->
		key(request) {
			VaultUnlockPrompt(
				request.location,
				{ model.dismissVault() },
				{ model.unlockVault() },
				{
					// Forgetting a vault also closes any open file dialog.
					model.forgetVault(request)
					dialog = null
				},
			)
		}
	}
	// isWrong lets the prompt show that the previous password was rejected.
	model.archiveUnlockRequest?.let { request ->
		ArchivePasswordPrompt(
			request.location,
			request.isWrong,
			{ password -> model.submitArchive(password) },
			{ model.dismissArchive() },
		)
	}
}

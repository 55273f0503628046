/*
 * Holds the whole state of the file browser screen as Compose state and changes it in answer to UI
 * calls and to events from the transfer, clipboard and secure-folder singletons. Most navigation
 * ends in open(), which normalizes the path, writes it into the active tab, saves the tabs,
 * records it as recent and calls load(). load() asks FileLoader for the entries and applies only
 * the newest answer; a failure becomes a trust prompt, an unlock or password request, the
 * restricted flag or an error text. attach must run first, because almost every method returns
 * early or gives a default while no activity is attached. The listeners registered in init mirror
 * the singletons into state until onCleared removes them.
 */
package de.dalbevik.needafile.files

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.dalbevik.needafile.R
import de.dalbevik.needafile.archive.ArchivePasswordException
import de.dalbevik.needafile.archive.ArchiveSessions
import de.dalbevik.needafile.archive.archiveInnerPath
import de.dalbevik.needafile.archive.archiveLocation
import de.dalbevik.needafile.archive.isArchivePath
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.EntryOrderKt.entryOrder
import de.dalbevik.needafile.core.removableStorage
import de.dalbevik.needafile.core.showError
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.core.volumeName
import de.dalbevik.needafile.core.volumeRoot
import de.dalbevik.needafile.errors.describeError
import de.dalbevik.needafile.pick.PickRequest
import de.dalbevik.needafile.remote.NeedsTrustDecision
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.TransferCancelledException
import de.dalbevik.needafile.remote.HostKeyExceptionKt.findTrustDecision
import de.dalbevik.needafile.remote.isRemotePath
import de.dalbevik.needafile.remote.remoteParentPath
import de.dalbevik.needafile.remote.remoteServerId
import de.dalbevik.needafile.remote.remoteServerPath
import de.dalbevik.needafile.settings.config
import de.dalbevik.needafile.transfer.TransferClipboard
import de.dalbevik.needafile.transfer.TransferKind
import de.dalbevik.needafile.transfer.TransferManager
import de.dalbevik.needafile.transfer.TransferServiceKt.describeTransferResult
import de.dalbevik.needafile.vault.StoredEntry
import de.dalbevik.needafile.vault.VaultAccess
import de.dalbevik.needafile.vault.VaultLockedException
import de.dalbevik.needafile.vault.VaultSessions
import de.dalbevik.needafile.vault.isVaultPath
import de.dalbevik.needafile.vault.vaultInnerPath
import de.dalbevik.needafile.vault.vaultLocation
import de.dalbevik.needafile.vault.vaultRootPath
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The browser behaviour of the file manager screen: navigation, tabs, selection, view settings,
 * search, clipboard/transfers and the secure-folder/archive/server round trips. The Activity
 * calls [attach]/[detach] around its lifetime.
 */
class FileBrowserModel : ViewModel() {

    /** Cleared in [detach] - the model survives rotation, holding an Activity longer would leak it. */
    private var activity: BaseActivity? = null

    /** The pending job that shows a running deletion after [QUIET_DELETION_MS]. */
    private var deletionTimer: Job? = null

    /** Counts loads, so that answers of an overtaken load are dropped. */
    private var loadGeneration = 0

    /** Set while picking files. */
    var pickRequest: PickRequest? = null
        /**
         * Only attach sets this, and only while the tab list is empty. While it is set, saveTabs,
         * forgetTabs, reloadTabs and rememberRecent do nothing, and open refuses virtual paths.
         */
        private set

    /** Counts searches, so that answers of an overtaken search are dropped. */
    private var searchGeneration = 0

    /**
     * One path per tab. open writes tabs[activeTab], so the list must hold an entry at activeTab;
     * attach always leaves at least one tab, and closeTab never removes the last one.
     */
    val tabs = mutableStateListOf<String>()
    /**
     * closeTab and closeTabs shift and coerce this so that it stays inside tabs after removals.
     */
    var activeTab by mutableIntStateOf(0)
        private set
    /**
     * Set only by open, always without a trailing slash, with "/" for the root.
     */
    var currentPath by mutableStateOf("")
        private set

    /** Whether the places page is shown instead of a folder. */
    var showsPlaces by mutableStateOf(false)
        private set

    /** The recently opened folders, read from the config on the first attach. */
    var recentFolders by mutableStateOf<List<RecentFolder>>(emptyList())
        private set
    /**
     * Sorted with entryOrder(sorting) on each successful load; entry counts are merged in later by
     * path, and entries of a shown deletion are filtered out when it finishes.
     */
    var items by mutableStateOf<List<FileEntry>>(emptyList())
        private set

    /** The folder [items] belongs to. */
    var itemsPath by mutableStateOf("")
        private set

    /** The sort order of the loaded folder, see [entryOrder]. */
    var sorting by mutableIntStateOf(32769)
        /**
         * Overwritten from config.getFolderSorting on every successful load; sortBy writes the
         * config and reloads rather than setting this directly.
         */
        private set
    var isLoading by mutableStateOf(false)
        private set
    var loadError by mutableStateOf<String?>(null)
        private set

    /** Set while the folder waits for a trust decision or a password. */
    var waitsForAnswer by mutableStateOf(false)
        private set

    /** Set when the folder cannot be listed, see [RestrictedFolderException]. */
    var isRestrictedFolder by mutableStateOf(false)
        private set
    /**
     * Replaced on every successful load by the folder's configured view, or by a type 4 copy of it
     * when the folder becomes an auto gallery.
     */
    var view by mutableStateOf(FolderView(3, 1, GroupBy.NONE, false))
        private set
    /**
     * True only when the folder has no custom view, config.autoGallery is on, the path is not
     * virtual and the loaded entries form a media folder.
     */
    var isAutoGallery by mutableStateOf(false)
        private set

    /** Whether the grid shows file names, from the config. */
    var showFileNamesInGrid by mutableStateOf(true)
        private set

    /** Whether the list shows cards, from the config. */
    var listAsCards by mutableStateOf(true)
        private set
    var openCardOutOfView by mutableStateOf(false)
    var renaming by mutableStateOf<String?>(null)
    var cardExpanded by mutableStateOf(false)

    /**
     * Keys combine the current path, the grouping id and the group name (see groupKey), so
     * collapsing is remembered per folder and per grouping. Only true is stored; expanding removes
     * the key.
     */
    private val collapsedGroups = mutableStateMapOf<String, Boolean>()

    /** Null while not searching, otherwise the rows of the last query. */
    var searchResults by mutableStateOf<List<FileEntry>?>(null)
        private set
    /**
     * True only while a FileLoader search is outstanding; filtering the loaded items locally never
     * sets it.
     */
    var isSearching by mutableStateOf(false)
        private set
    /**
     * Read by search when it is called; changing it does not rerun a search.
     */
    var searchFilter by mutableStateOf<SearchFilter?>(null)
    /**
     * Keyed by entry path, so selecting the same entry twice keeps one item.
     */
    val selection = mutableStateMapOf<String, FileEntry>()

    /** The transfer clipboard, mirrored from [TransferClipboard]. */
    var clipboard by mutableStateOf<List<FileEntry>>(TransferClipboard.items)
        private set
    var clipboardIsCut by mutableStateOf(TransferClipboard.isCut)
        private set

    /** The transfer state, mirrored from [TransferManager] for the progress UI. */
    var transferRunning by mutableStateOf(TransferManager.isRunning)
        private set
    var transferKind by mutableStateOf(TransferManager.kind)
        private set
    var transferProgress by mutableStateOf(TransferManager.currentProgress)
        private set
    var transferState by mutableStateOf(TransferManager.state)
        private set
    var transferProblem by mutableStateOf(TransferManager.problem)
        private set
    var transferWaitingUntil by mutableStateOf(TransferManager.waitingUntil)
        private set
    var transferSpeed by mutableStateOf(TransferManager.speed)
        private set

    /** Whether the progress shows the details page. */
    var transferDetailsShown by mutableStateOf(false)

    /** A deletion in progress announces itself after [QUIET_DELETION_MS]. */
    var deletionShown by mutableStateOf(false)
        private set
    var trustPrompt by mutableStateOf<NeedsTrustDecision?>(null)
    var archiveUnlockRequest by mutableStateOf<ArchiveUnlockRequest?>(null)
        private set
    var vaultUnlockRequest by mutableStateOf<VaultUnlockRequest?>(null)
        private set

    /** The locked secure folder that the current folder is. */
    var lockedVault by mutableStateOf<String?>(null)
        private set

    /** The secure folders whose unlock was declined; not asked again until another folder opens. */
    private val declinedVaults = HashSet<String>()

    /** Id to configured display name. */
    private var serverNames: Map<String, String> = emptyMap()

    /** Last scroll position per path. */
    private val scrollPositions = HashMap<String, Pair<Int, Int>>()

    /** What the loads filter by. */
    private var wantedMimeTypes = listOf("")

    /**
     * Copies both clipboard values on every change, so Compose recomposes on the mirrored state.
     */
    private val clipboardListener: () -> Unit = {
        clipboard = TransferClipboard.items
        clipboardIsCut = TransferClipboard.isCut
    }
    private val transferListener: (TransferManager.Event) -> Unit = { event -> onTransferEvent(event) }
    private val vaultListener: (String) -> Unit = { location -> onVaultChanged(location) }

    /**
     * Each listener added here is removed in onCleared; the two must stay paired.
     */
    init {
        TransferClipboard.addListener(clipboardListener)
        TransferManager.addListener(transferListener)
        VaultSessions.addListener(vaultListener)
    }

    /**
     * These are counters, not flags: every request changes the value, so repeated requests are
     * each seen. showInFiles, showTransferDetails and showVault increase the files counter.
     */
    var filesPageRequests by mutableIntStateOf(0)
        private set
    var settingsPageRequests by mutableIntStateOf(0)
        private set

    /**
     * Derived from pickRequest, so picking mode begins with attach and lasts as long as the model.
     */
    val isPicking: Boolean get() = pickRequest != null

    val isSelecting: Boolean get() = selection.isNotEmpty()
    val selectedItems: List<FileEntry> get() = selection.values.toList()

    /** The folder the running transfer takes its files from. */
    val transferSourceFolder: String? get() =
        TransferManager.sourcePaths.firstOrNull()?.let { parentFolder(it) }

    /**
     * Cards are used only when config.listAsCards is on and either search results are shown or the
     * view type is 2 or 3.
     */
    val opensCards: Boolean get() = listAsCards && (
        searchResults != null || view.type == 2 || view.type == 3)

    /**
     * A card is open only when exactly one entry is selected and it has not been scrolled out of
     * view.
     */
    val hasOpenCard: Boolean get() = selection.size == 1 && opensCards && !openCardOutOfView

    /**
     * Tiles show for an auto gallery, or for a custom view of type 1 or 4.
     */
    val showsTiles: Boolean get() = isAutoGallery || (view.isCustom && (view.type == 1 || view.type == 4))

    /**
     * A deletion stays hidden until the timer started in onTransferEvent sets deletionShown; any
     * other transfer shows as soon as it runs.
     */
    val showsTransfer: Boolean get() = transferRunning &&
        (transferKind != TransferKind.DELETE || deletionShown)

    /** Which sources of a shown deletion are gone already, which is in work and which are still to come. */
    val deletionMarks: DeletionMarks? get() {
        if (!deletionShown) return null
        val sourcePaths = TransferManager.sourcePaths
        // The done count is clamped to the source count. Example: sources [a, b, c, d] with
        // itemsDone 2 give gone {a, b}, current c and pending {d}; with itemsDone 4, current is
        // null and pending is empty.
        val done = (transferProgress?.itemsDone ?: 0).coerceIn(0, sourcePaths.size)
        return DeletionMarks(sourcePaths.take(done).toHashSet(), sourcePaths.getOrNull(done),
            sourcePaths.drop(done + 1).toHashSet())
    }

    /** Replaces the selection by [raised] plus the selectable [loaded] entries, keeping entries selected already. */
    fun setSelection(raised: Map<String, FileEntry>, loaded: List<FileEntry>) {
        // Only entries that canSelect accepts come from loaded. On a duplicate path the loaded
        // entry wins over the raised one.
        val fresh = loaded.filter(::canSelect).associateBy { it.path }
        val renewed = raised + fresh
        // Drops every selected path that is in neither map. Example: selection {x, y}, raised {y},
        // loaded [z] leave y, add z and remove x.
        selection.keys.retainAll(renewed.keys)
        // putIfAbsent keeps the entry object already selected for a path instead of replacing it.
        renewed.forEach { (path, entry) -> selection.putIfAbsent(path, entry) }
    }

    /**
     * For virtual paths the parent of the inner path is rebuilt into a path of the same kind. For
     * plain paths File.parent is used, with "/" when it has none: "/sdcard/DCIM" gives "/sdcard"
     * and "/" gives "/".
     */
    private fun parentFolder(path: String): String = if (path.isVirtualPath)
        path.buildVirtualPathLike(path.virtualInnerPath.remoteParentPath) else {
            val parent = java.io.File(path).parent
            if (parent != null) parent else "/"
        }

    /** Reported how far the list is scrolled. */
    fun rememberScroll(path: String, index: Int, offset: Int) {
        // Kept in memory only, so positions live as long as this model.
        scrollPositions[path] = index to offset
    }

    /**
     * A path never reported starts at the top.
     */
    fun scrollPosition(path: String): Pair<Int, Int> = scrollPositions[path] ?: (0 to 0)

    /**
     * Inside an archive or secure folder going up is always possible, because goUp leaves the
     * container for the folder holding it. Elsewhere the trimmed path must be longer than its
     * trimmed volume root.
     */
    fun canGoUp(): Boolean = currentPath.isArchivePath || currentPath.isVaultPath ||
        currentPath.trimEnd('/').length > locationRoot(currentPath).trimEnd('/').length

    /**
     * The activity is stored first, since refreshServerNames and the config reads below need it.
     * recentFolders is read from the config only while the list is still empty.
     */
    fun attach(context: BaseActivity, pickRequest: PickRequest?, mayOpenHome: Boolean = false) {
        activity = context
        refreshServerNames()
        if (recentFolders.isEmpty()) recentFolders = context.config.recentFolders
        // A model without tabs that may open home and is not picking gets a single home tab; the
        // stored tabs are then skipped.
        val opensHome = tabs.isEmpty() && mayOpenHome && pickRequest == null
        if (opensHome) {
            tabs += context.config.homeFolder
            activeTab = 0
            saveTabs()
        }
        if (tabs.isEmpty()) {
            val config = context.config
            // Tabs on servers that are no longer configured drop out.
            val isKnown = { tab: String -> serverIdOf(tab)?.let { serverNames.containsKey(it) } ?: true }
            // Tabs of unknown servers are dropped, and an empty result falls back to the home
            // folder.
            val stored = config.fileTabs
                .filter(isKnown)
                .ifEmpty { listOf(config.homeFolder) }
            // Maps the stored active index onto the filtered list by counting the kept tabs before
            // it. Example: tabs [A, srvX, B] with active 2 and srvX unknown give [A, B] and count
            // 1, so B stays active. The clamp covers a stored index past the end and the home
            // fallback.
            val activeIndex = config.fileTabs.take(config.activeFileTab).count(isKnown)
                .coerceIn(0, stored.size - 1)
            // A pick stores the request, filters loads by its MIME types and opens one tab only,
            // so the stored tabs are neither restored nor, through saveTabs, overwritten.
            if (pickRequest != null) {
                this.pickRequest = pickRequest
                wantedMimeTypes = pickRequest.mimeTypes
                // Picking stays on a single tab outside virtual paths.
                tabs += stored[activeIndex].let { if (it.isVirtualPath) config.homeFolder else it }
            } else {
                tabs += stored
                activeTab = activeIndex
            }
        }
    }

    /**
     * Compares identity, so a detach from an older Activity after a newer one attached leaves the
     * newer one in place.
     */
    fun detach(context: BaseActivity) {
        if (activity === context) activity = null
    }

    /**
     * Without an activity every path counts as being under "/". A virtual path's root is the same
     * location with inner path "/".
     */
    fun locationRoot(path: String): String {
        val context = activity ?: return "/"
        return if (path.isVirtualPath) path.buildVirtualPathLike("/") else volumeRoot(path, context)
    }

    /** What a location is called: the server, the archive or vault file, or the storage volume. */
    fun locationLabel(path: String): String {
        // Without an activity every label is empty.
        val context = activity ?: return ""
        // A server id with no configured name shows the unknown-server string.
        if (path.isRemotePath) return serverNames[path.remoteServerId]
            ?: context.getString(R.string.unknown_server)
        // For archives and secure folders the label is the container's file name: the text after
        // the last '/', or the whole location when it has none.
        if (path.isArchivePath) path.archiveLocation.let { it.substringAfterLast('/', it) }
            .let { return it }
        if (path.isVaultPath) path.vaultLocation.let { it.substringAfterLast('/', it) }
            .let { return it }
        val root = volumeRoot(path, context)
        return if (root == "/") context.getString(R.string.root) else context.volumeName(root)
    }

    fun locationKind(path: String): LocationKind {
        val context = activity ?: return LocationKind.PHONE
        // The checks below run in order: virtual kinds first, then the removable volume (only when
        // one is known), then the "/" root, with PHONE as the default.
        val removableStorage = context.removableStorage
        return when {
            path.isRemotePath -> LocationKind.SERVER
            path.isArchivePath -> LocationKind.ARCHIVE
            path.isVaultPath -> LocationKind.VAULT
            removableStorage.isNotEmpty() && volumeRoot(path, context) == removableStorage -> LocationKind.SD_CARD
            volumeRoot(path, context) == "/" -> LocationKind.ROOT
            else -> LocationKind.PHONE
        }
    }

    fun refreshServerNames() {
        val context = activity ?: return
        // The id-to-name map feeds locationLabel, the tab filter in attach, recentPlaces and
        // openInTab; it only changes when this is called.
        serverNames = RemoteServersStore.getServers(context).associate { it.id to it.displayName }
    }

    /** The trail of (label, path) pairs down to [path], starting with the archive or vault around it. */
    fun breadcrumbs(path: String): List<Pair<String, String>> {
        // Recursive: for an archive or secure folder, the crumbs of the folder holding the
        // container come first, then the location label with its root, then one crumb per segment.
        // Example: root "/" and path "/data/x" give (label, "/"), ("data", "/data"), ("x",
        // "/data/x").
        var crumbPath = locationRoot(path).trimEnd('/')
        val crumbs = ArrayList<Pair<String, String>>()
        if (path.isArchivePath) crumbs.addAll(breadcrumbs(parentFolder(path.archiveLocation)))
        if (path.isVaultPath) crumbs.addAll(breadcrumbs(parentFolder(path.vaultLocation)))
        crumbs += locationLabel(path) to locationRoot(path)
        path.removePrefix(crumbPath).trimStart('/').split('/')
            .filter { it.isNotEmpty() }
            .forEach { name ->
                crumbPath = "$crumbPath/$name"
                crumbs += name to crumbPath
            }
        return crumbs
    }

    fun displayPath(path: String): String {
        // A server path shows as the server label, a colon and the path on the server. Archive and
        // vault paths show the container's display path followed by the inner path without its
        // trailing slash.
        if (path.isRemotePath) return locationLabel(path) + ":" + path.remoteServerPath
        if (path.isArchivePath) return displayPath(path.archiveLocation) + path.archiveInnerPath.trimEnd('/')
        if (path.isVaultPath) return displayPath(path.vaultLocation) + path.vaultInnerPath.trimEnd('/')
        // A plain path shows as its crumb labels joined by "/", beginning with the volume label.
        return breadcrumbs(path).joinToString("/") { it.first }
    }

    fun placeName(path: String): String {
        // A virtual path is named by its location; a plain path by its last crumb, which at a
        // volume root is the volume label.
        if (path.isVirtualPath) return locationLabel(path)
        return breadcrumbs(path).lastOrNull()?.first ?: ""
    }

    fun placeTrail(path: String): String = breadcrumbs(path).joinToString(PLACE_SEPARATOR) { it.first }

    /** Whether a secure folder shows in [path]; opens it when unlocked, asks for the unlock otherwise. */
    private fun checkForVault(path: String, loaded: List<FileEntry>): Boolean {
        // Only local and server folders are checked, never while picking. Detection sees names and
        // directory flags only; sizes and times are passed as zero.
        if (!isPicking && (!path.isVirtualPath || path.isRemotePath) &&
            VaultAccess.isVault(loaded.map { StoredEntry(it.name, it.isDirectory, 0L, 0L) })) {
            // Returning true makes load drop this listing, because open starts a new load for the
            // vault root.
            if (VaultSessions.isUnlocked(path)) {
                open(vaultRootPath(path))
                return true
            }
            lockedVault = path
            // Asks only once per opening: not for a declined folder and not while another request
            // is pending. Returning false shows the plain listing.
            if (path !in declinedVaults && vaultUnlockRequest == null) {
                vaultUnlockRequest = VaultUnlockRequest(path, vaultRootPath(path))
            }
            return false
        }
        // Any other folder clears the locked marker.
        lockedVault = null
        return false
    }

    private fun load() {
        val context = activity ?: return
        val path = currentPath
        val config = context.config
        val view = config.folderView(path)
        showFileNamesInGrid = config.displayFilenames
        listAsCards = config.listAsCards
        isLoading = true
        loadError = null
        waitsForAnswer = false
        isRestrictedFolder = false
        // Every callback below compares its captured generation with the latest one, so answers
        // from a load that a later open or refresh overtook are dropped.
        val generation = ++loadGeneration
        // Only the list views count the entries of the folders.
        val countsEntries = (view.type == 2 || view.type == 3) && !path.isVirtualPath
        // FileLoader reports through three callbacks: the entries, later the entry counts by path,
        // or an error.
        FileLoader(context).load(path, config.showHidden, wantedMimeTypes, countsEntries,
            { loaded ->
                if (generation == loadGeneration) {
                    // The sorting is read when the answer comes, so a sortBy between request and
                    // answer is respected.
                    sorting = config.getFolderSorting(path)
                    isAutoGallery = !view.isCustom && config.autoGallery && !path.isVirtualPath &&
                        loaded.isMediaFolder()
                    // An auto gallery replaces the view type with 4 and uses the general zoom for
                    // type 4 instead of the folder's zoom.
                    this.view = if (isAutoGallery) view.copy(type = 4,
                        zoom = config.generalZoom(4)) else view
                    // When checkForVault opens the vault root, items, itemsPath and isLoading are
                    // left to that new load.
                    if (!checkForVault(path, loaded)) {
                        items = loaded.sortedWith(entryOrder(sorting))
                        itemsPath = path
                        isLoading = false
                        // Selected paths that are not in the new listing are dropped.
                        selection.keys.retainAll(items.mapTo(HashSet()) { it.path })
                    }
                }
            },
            { numbers ->
                if (generation == loadGeneration) {
                    // Counts are merged by path; entries without a count stay unchanged.
                    items = items.map { entry -> numbers[entry.path]?.let { entry.copy(children = it) } ?: entry }
                }
            },
            { error ->
                if (generation == loadGeneration) {
                    val trustDecision = findTrustDecision(error)
                    // The whole cause chain is searched, so a password or lock error wrapped in
                    // other exceptions is still found.
                    val passwordError = generateSequence(error) { it.cause }
                        .filterIsInstance<ArchivePasswordException>().firstOrNull()
                    val vaultLocked = generateSequence(error) { it.cause }
                        .filterIsInstance<VaultLockedException>().firstOrNull()
                    isLoading = false
                    waitsForAnswer = trustDecision != null || vaultLocked != null || passwordError != null
                    // Priority: a trust decision first, then a vault lock (only on a vault path),
                    // then an archive password (only on an archive path), then a restricted
                    // folder, and any other error as text.
                    if (trustDecision != null) {
                        trustPrompt = trustDecision
                    } else if (vaultLocked != null && path.isVaultPath) {
                        vaultUnlockRequest = VaultUnlockRequest(vaultLocked.location, path)
                    } else if (passwordError != null && path.isArchivePath) {
                        // isWrong is passed on so the prompt can tell a wrong password from a
                        // missing one.
                        archiveUnlockRequest = ArchiveUnlockRequest(path.archiveLocation, passwordError.isWrong)
                    } else if (error is RestrictedFolderException) {
                        isRestrictedFolder = true
                    } else {
                        loadError = describeError(context, error)
                    }
                }
            })
    }

    private fun onTransferEvent(event: TransferManager.Event) {
        // Read before the mirrored progress is overwritten, so on Finished the marks reflect the
        // progress last seen while the deletion ran; they are null unless the deletion was shown.
        val marks = deletionMarks
        transferRunning = TransferManager.isRunning
        transferKind = TransferManager.kind
        transferProgress = TransferManager.currentProgress
        transferState = TransferManager.state
        transferProblem = TransferManager.problem
        transferWaitingUntil = TransferManager.waitingUntil
        transferSpeed = TransferManager.speed
        // Started once per running deletion. After QUIET_DELETION_MS it shows the deletion only if
        // a deletion is still running.
        if (transferRunning && transferKind == TransferKind.DELETE && !deletionShown && deletionTimer == null) {
            deletionTimer = viewModelScope.launch {
                delay(QUIET_DELETION_MS)
                deletionShown = TransferManager.isRunning && TransferManager.kind == TransferKind.DELETE
            }
        }
        if (event is TransferManager.Event.Finished) {
            // Sources a shown deletion removed are filtered from items and search results without
            // a reload; deletions are never followed by refresh.
            marks?.gone?.takeIf { it.isNotEmpty() }?.let { gone ->
                items = items.filter { it.path !in gone }
                searchResults = searchResults?.filter { it.path !in gone }
            }
            transferDetailsShown = false
            // Captured before deletionShown is reset, for the quiet-deletion test below.
            val wasShown = deletionShown
            deletionTimer?.cancel()
            deletionTimer = null
            deletionShown = false
            val context = activity
            val message = context?.let {
                describeTransferResult(it, event.itemCount, event.kind, event.error)
            }
            // A quick deletion that went through stays quiet.
            val quietDeletion = event.kind == TransferKind.DELETE && !wasShown && event.error == null
            // Messages appear only while the transfer UI is visible; a cancellation shows as a
            // toast and any other error as an error.
            if (context != null && message != null && TransferManager.isUiVisible && !quietDeletion) {
                val error = event.error
                if (error != null && error !is TransferCancelledException) context.showError(message)
                else context.toast(message)
            }
            // A move also changes the folder its sources left, so it reloads whatever folder is
            // open; other transfers reload only when they targeted the current folder.
            if (event.kind != TransferKind.DELETE &&
                (event.targetPath == currentPath || event.kind == TransferKind.MOVE)) refresh()
        }
    }

    private fun onVaultChanged(location: String) {
        // Only a lock triggers this; tabs inside the locked vault close.
        if (!VaultSessions.isUnlocked(location)) closeVaultTabs(location)
    }

    fun changeView(newView: FolderView) {
        val context = activity ?: return
        val config = context.config
        // Leaving the gallery type while in an auto gallery marks the view custom, so it is saved
        // for this folder and stops the auto gallery.
        val resultingView = if (isAutoGallery && newView.type != 4) newView.copy(isCustom = true) else newView
        // The gallery keeps its zoom and grouping for all galleries, other views per folder.
        if (isAutoGallery && !resultingView.isCustom) {
            config.setZoom(4, resultingView.zoom)
            config.setGroupBy(resultingView.groupBy.id)
            view = resultingView
            return
        }
        // A reload is needed when the type changes, when an auto gallery is left, or when a custom
        // view becomes uncustom, so load can decide the auto gallery again.
        val rebuilds = resultingView.type != view.type || isAutoGallery ||
            (view.isCustom && !resultingView.isCustom)
        config.saveFolderView(currentPath, resultingView)
        view = resultingView
        if (rebuilds) refresh()
    }

    /** Returns whether the zoom actually changed. */
    fun changeZoom(direction: Int): Boolean {
        val context = activity ?: return false
        val config = context.config
        // Clamped to the levels of the view type. Example: zoom 2, direction +1 and three levels
        // give 2 again, so false is returned and nothing is saved.
        val resultingZoom = (view.zoom + direction).coerceIn(0, zoomLevels(view.type) - 1)
        if (resultingZoom == view.zoom) return false
        view = view.copy(zoom = resultingZoom)
        // The gallery zoom is shared by all galleries, other views save it per folder.
        if (isAutoGallery) config.setZoom(4, resultingZoom) else
            config.saveFolderView(currentPath, view)
        return true
    }

    fun refresh() {
        // Reloads currentPath with the current settings; selection and search stay.
        load()
    }

    fun search(query: String) {
        val context = activity ?: return
        // Each call takes a new generation, so a result for an older query or for a closed search
        // is dropped.
        val generation = ++searchGeneration
        val filter = searchFilter
        // A blank query counts as empty.
        val cleaned = if (query.isBlank()) "" else query
        // An empty query without a filter ends the search.
        if (cleaned.isEmpty() && filter == null) {
            closeSearch()
        } else if (currentPath.isVirtualPath || (filter == null &&
                    cleaned.length < MIN_SEARCH_LENGTH)) {
            // Virtual paths and short queries only filter the loaded items.
            searchResults = items.filter {
                // Matching ignores case; with no filter, the name match alone decides. Example:
                // "a" is shorter than MIN_SEARCH_LENGTH and only filters the loaded items.
                it.name.contains(cleaned, ignoreCase = true) && (filter == null ||
                        filter.matches(it.name, it.isDirectory))
            }
            isSearching = false
        } else {
            isSearching = true
            // The lambda lets the loader see that its search has been overtaken.
            FileLoader(context).search(cleaned, filter, currentPath,
                context.config.showHidden,
                { generation != searchGeneration }) { found ->
                    if (generation == searchGeneration) {
                        searchResults = found
                        isSearching = false } }
        }
    }

    fun closeSearch() {
        // Bumping the generation drops a result still on its way.
        searchGeneration++
        searchResults = null
        isSearching = false
    }

    fun sortBy(id: Int) {
        val context = activity ?: return
        val config = context.config
        val current = config.getFolderSorting(currentPath)
        // A bit shared with the current sorting flips 0x400; otherwise id replaces the sorting and
        // only the 0x8000 bit is kept. Example with current 32769: id 1 gives 32769 xor 0x400 =
        // 33793, id 2 gives 2 or 32768 = 32770.
        val resultingSorting = if ((current and id) != 0)
            current xor 0x400 else id or (current and 0x8000)
        // A folder with its own sorting keeps it, otherwise the general sorting changes.
        if (config.hasCustomSorting(currentPath)) config.saveCustomSorting(currentPath,
            resultingSorting) else config.sorting = resultingSorting
        // load reads the new sorting back from the config.
        refresh()
    }

    fun canSelect(entry: FileEntry): Boolean {
        if (entry.isSectionTitle) return false
        val request = pickRequest
        // Section titles are never selectable. While picking, only files are, and only when
        // several may be picked.
        return request == null || (request.allowMultiple && !entry.isDirectory)
    }

    fun select(entries: List<FileEntry>) {
        // Entries that cannot be selected are skipped; entries already selected are replaced by
        // the given ones.
        entries.forEach { if (canSelect(it)) selection[it.path] = it }
    }

    fun selectAll() {
        // Selects the search results while they are shown, otherwise the folder's items.
        select(searchResults ?: items)
    }

    fun toggleSelection(entry: FileEntry) {
        // remove returns null only when the path was not selected, so one call either unselects or
        // selects.
        if (selection.remove(entry.path) == null && canSelect(entry)) selection[entry.path] = entry
    }

    fun clearSelection() {
        selection.clear()
    }

    /**
     * Uses the current path and grouping, so equal group names in other folders or groupings do
     * not share a state.
     */
    private fun groupKey(group: String): String = "$currentPath|${view.groupBy.id}|$group"

    fun isGroupCollapsed(group: String): Boolean = collapsedGroups[groupKey(group)] == true

    fun toggleGroup(group: String) {
        val key = groupKey(group)
        if (collapsedGroups[key] == true) collapsedGroups.remove(key) else collapsedGroups[key] = true
    }

    /**
     * Grouping applies only outside a search; flattening the groups yields the entries in their
     * order on screen.
     */
    fun shownInOrder(context: Context): List<FileEntry> {
        val shown = searchResults ?: items
        if (searchResults == null && view.groupBy != GroupBy.NONE) {
            return groupEntries(context, shown, view.groupBy, sorting).flatMap { it.items }
        }
        return shown
    }

    fun leavePlaces() {
        showsPlaces = false
    }

    fun showPlaces() {
        // Selection and search belong to a folder, so they end when the places page opens.
        selection.clear()
        closeSearch()
        showsPlaces = true
    }

    fun openPlace(path: String) {
        // While picking, the place opens in the single tab; otherwise it gets a new tab.
        if (isPicking) open(path) else { addTab(path); }
    }

    fun showSettings() {
        settingsPageRequests++
    }

    fun showInFiles(path: String) {
        open(path)
        filesPageRequests++
    }

    fun showTransferDetails() {
        // Details are shown only for a running transfer.
        if (!TransferManager.isRunning) return
        transferDetailsShown = true
        filesPageRequests++
    }

    /** The recent folders that still exist and can be opened now. */
    fun recentPlaces(): List<RecentFolder> = recentFolders.filter { recent ->
        val path = recent.path
        // Virtual places need a known server id and no pick in progress; plain places must still
        // be directories.
        if (path.isVirtualPath) !isPicking && serverIdOf(path)?.let { serverNames.containsKey(it) } == true
        else File(path).isDirectory
    }

    private fun rememberRecent(path: String) {
        val context = activity ?: return
        // Picks, archives and secure folders are never recorded.
        if (isPicking || path.isArchivePath || path.isVaultPath) return
        val root = locationRoot(path).trimEnd('/')
        // Volume roots are no recent folders.
        if (path != root.ifEmpty { "/" }) {
            recentFolders = recordRecentFolder(recentFolders, path, System.currentTimeMillis())
            context.config.recentFolders = recentFolders
        }
    }

    fun open(path: String) {
        // Without an activity nothing opens, and a pick cannot enter virtual paths.
        if (activity == null || (isPicking && path.isVirtualPath)) return
        // "/sdcard/" becomes "/sdcard" and "/" becomes "/".
        val normalized = path.trimEnd('/').ifEmpty { "/" }
        // Reopening the same path is a refresh: selection, search, declined vaults and the lock
        // marker stay.
        if (normalized != currentPath) {
            selection.clear()
            closeSearch()
            declinedVaults.clear()
            lockedVault = null
        }
        currentPath = normalized
        // The tab is written before saveTabs, so the stored tabs hold the new path.
        tabs[activeTab] = normalized
        showsPlaces = false
        saveTabs()
        rememberRecent(normalized)
        load()
    }

    private fun isStillThere(path: String): Boolean = when {
        // Server paths are assumed present. An archive needs its container, as an existing file
        // or, for nested virtual paths, through the recursive check; a secure folder needs its
        // location.
        path.isRemotePath -> true
        path.isArchivePath -> isStillThere(path.archiveLocation) || File(path.archiveLocation).isFile
        path.isVaultPath -> isStillThere(path.vaultLocation)
        else -> File(path).isDirectory
    }

    fun openActiveTab(fallback: String) {
        val tab = tabs.getOrNull(activeTab) ?: fallback
        // Falls back when there is no active tab or its path no longer exists.
        open(if (isStillThere(tab)) tab else fallback)
    }

    /** Opens [path] in a new tab, or switches to the tab that is on the same server already. */
    fun openInTab(path: String) {
        refreshServerNames()
        // A server path reuses the first tab on the same server; any other path opens a new tab.
        val index = if (path.isRemotePath)
            tabs.indexOfFirst { serverIdOf(it) == path.remoteServerId } else -1
        if (index == -1) {
            addTab(path)
        } else if (index == activeTab) {
            // The active tab is already on that server, so its current folder is reloaded instead
            // of switched.
            open(currentPath)
        } else {
            switchTab(index)
        }
    }

    fun openInTab(index: Int, path: String) {
        // An index outside the tabs does nothing.
        if (index >= 0 && index < tabs.size) {
            activeTab = index
            open(path)
        }
    }

    fun addTab(path: String) {
        tabs.add(path)
        // The new tab becomes active before open, which writes the path into it.
        activeTab = tabs.lastIndex
        open(path)
    }

    fun switchTab(index: Int) {
        // Choosing the active tab or an index out of range does nothing.
        if (index != activeTab && index >= 0 && index < tabs.size) {
            activeTab = index
            open(tabs[index])
        }
    }

    fun closeTab(index: Int) {
        // The last remaining tab cannot be closed.
        if (tabs.size > 1 && index >= 0 && index < tabs.size) {
            val wasActive = index == activeTab
            tabs.removeAt(index)
            // Example: tabs [A, B, C] with C active; closing A makes index 1 active, still C.
            // Closing the active C leaves index 2, which is clamped to 1, so B opens.
            if (index < activeTab) activeTab--
            activeTab = activeTab.coerceAtMost(tabs.lastIndex)
            if (wasActive) {
                // open hides the places page, so its previous state is put back.
                val places = showsPlaces
                open(tabs[activeTab])
                showsPlaces = places
                return
            }
            // open saves the tabs itself, so saving here is only needed when the active tab
            // stayed.
            saveTabs()
        }
    }

    private fun closeTabs(predicate: (String) -> Boolean) {
        val context = activity ?: return
        if (tabs.none(predicate)) return
        val activeClosed = predicate(tabs[activeTab])
        // Tabs removed before the active one shift it left. Example: [V1, A, V2, B] with B active
        // and a vault predicate give [A, B] with index 1, still B.
        val closedBefore = tabs.take(activeTab).count(predicate)
        tabs.removeAll(predicate)
        // When every tab was closed, the home folder becomes the only tab.
        if (tabs.isEmpty()) tabs.add(context.config.homeFolder)
        activeTab = (activeTab - closedBefore).coerceIn(0, tabs.lastIndex)
        if (activeClosed) open(tabs[activeTab]) else saveTabs()
    }

    fun closeServerTabs(serverId: String) {
        closeTabs { serverIdOf(it) == serverId }
    }

    private fun closeVaultTabs(location: String) {
        // Only tabs inside the vault close; a tab on the vault's plain folder stays.
        closeTabs { it.isVaultPath && it.vaultLocation == location }
    }

    /** Stores the tabs; tabs inside a secure folder are stored as the folder itself. */
    private fun saveTabs() {
        // A pick never changes the stored tabs.
        if (isPicking) return
        val config = (activity ?: return).config
        config.fileTabs = tabs.map { if (it.isVaultPath) it.vaultLocation else it }
        config.activeFileTab = activeTab
    }

    fun forgetTabs() {
        if (isPicking) return
        val config = (activity ?: return).config
        // Only the stored tabs are cleared; the open tabs stay.
        config.fileTabs = emptyList()
        config.activeFileTab = 0
    }

    fun reloadTabs() {
        val context = activity ?: return
        if (isPicking) return
        // With the tab list empty, attach restores the stored tabs or the home folder, and
        // openActiveTab then loads the active one.
        tabs.clear()
        attach(context, null)
        openActiveTab(context.config.homeFolder)
    }

    fun goUp(): Boolean {
        val root = locationRoot(currentPath).trimEnd('/')
        val path = currentPath.trimEnd('/')
        // At a volume root, archives and secure folders go up to the folder holding their
        // container; any other root returns false and nothing opens.
        if (path.length <= root.length) {
            if (currentPath.isArchivePath) {
                open(parentFolder(currentPath.archiveLocation))
                return true
            }
            if (currentPath.isVaultPath) {
                open(parentFolder(currentPath.vaultLocation))
                return true
            }
            return false
        }
        // "/a/b" opens "/a"; "/a" under root "/" leaves an empty string, which becomes "/".
        open(path.substringBeforeLast('/', path).ifEmpty { "/" })
        return true
    }

    fun upFrom(path: String): String? {
        val root = locationRoot(path).trimEnd('/')
        val trimmed = path.trimEnd('/')
        // Works out the same parent as goUp without opening anything, and returns null at a plain
        // volume root.
        if (trimmed.length > root.length) return trimmed.substringBeforeLast('/', trimmed).ifEmpty { "/" }
        if (path.isArchivePath) return parentFolder(path.archiveLocation)
        if (path.isVaultPath) return parentFolder(path.vaultLocation)
        return null
    }

    /** [password] is null when the prompt was cancelled; then the archive is left. */
    fun answerArchivePassword(password: String?) {
        // The request is cleared first, so a second answer is ignored.
        val request = archiveUnlockRequest ?: return
        archiveUnlockRequest = null
        if (password != null) {
            // The password is kept per archive location, and the reload lists the archive with it.
            ArchiveSessions.setPassword(request.location, password)
            refresh()
            return
        }
        // A cancel leaves the archive only if the current folder is still inside it.
        if (currentPath.isArchivePath && currentPath.archiveLocation == request.location) {
            open(parentFolder(request.location))
        }
    }

    fun answerVaultUnlock(unlocked: Boolean) {
        val request = vaultUnlockRequest ?: return
        vaultUnlockRequest = null
        if (unlocked) {
            // After an unlock the requested target opens, such as a folder inside the vault.
            open(request.target)
            return
        }
        // A decline while inside the vault shows its plain folder instead.
        if (currentPath.isVaultPath && currentPath.vaultLocation == request.location) {
            open(request.location)
        }
        // Added after open, because open clears the declined set when the path changes;
        // checkForVault then does not ask again for this folder.
        declinedVaults.add(request.location)
    }

    fun requestVaultUnlock(location: String, target: String = vaultRootPath(location)) {
        // An unlocked vault opens at once without a prompt.
        if (VaultSessions.isUnlocked(location)) {
            open(target)
            return
        }
        vaultUnlockRequest = VaultUnlockRequest(location, target)
    }

    fun showVault(location: String) {
        showsPlaces = false
        // Switches to a tab already on the vault's folder or inside it.
        val index = tabs.indexOfFirst { it == location || (it.isVaultPath && it.vaultLocation == location) }
        if (index >= 0) switchTab(index)
        // An unlock is requested unless the current folder is already inside this vault; if it is
        // unlocked, requestVaultUnlock opens it directly.
        if (!currentPath.isVaultPath || currentPath.vaultLocation != location) requestVaultUnlock(location)
        // Brings the files page forward in every case.
        filesPageRequests++
    }

    fun lockVault(location: String) {
        val context = activity ?: return
        // Tabs inside the vault close before it is locked.
        closeVaultTabs(location)
        VaultSessions.lock(context, location)
    }

    fun lockAllVaults() {
        // Each unlocked location goes through lockVault, so its tabs close as well.
        VaultSessions.unlockedLocations().forEach { lockVault(it) }
    }

    override fun onCleared() {
        // Ends the listener pairing begun in init.
        TransferClipboard.removeListener(clipboardListener)
        TransferManager.removeListener(transferListener)
        VaultSessions.removeListener(vaultListener)
    }

    companion object {
        /**
         * Queries with fewer characters and no filter only filter the loaded items.
         */
        private const val MIN_SEARCH_LENGTH = 2
        private const val PLACE_SEPARATOR = " \u203a "
        /**
         * How long a deletion runs before the progress shows it.
         */
        private const val QUIET_DELETION_MS = 500L
    }
}

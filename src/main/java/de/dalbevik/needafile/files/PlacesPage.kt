/*
 * Builds the Places screen, a scrolling list of tile groups for device storages, saved servers,
 * vaults and recent folders, where each tile hands its path to the model's openPlace. PlacesPage
 * gathers these lists under remember keys, works out the tiles per row from the window width and
 * font scale, and passes each group to PlaceGroup. PlaceGroup packs the tiles into lines and draws
 * them through TileGroupLayout. Free and total space come from rememberStorageSpace, which reads
 * StatFs off the main thread and also feeds placeSubtitle, the subtitle for a location header.
 * Servers and vaults are hidden while the model is picking.
 */
package de.dalbevik.needafile.files

import android.os.StatFs
import android.text.format.DateUtils
import androidx.compose.ui.geometry.Rect
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.History
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.LockOpen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import de.dalbevik.design.components.ActionTile
import de.dalbevik.design.components.TileCardAction
import de.dalbevik.design.components.TileCardScope
import de.dalbevik.design.components.TileGroupLayout
import de.dalbevik.design.components.rememberCompactTileLines
import de.dalbevik.design.components.scrollbar
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.formatSize
import de.dalbevik.needafile.core.internalStorage
import de.dalbevik.needafile.core.removableStorage
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.remoteServerId
import de.dalbevik.needafile.servers.protocolIcon
import de.dalbevik.needafile.servers.protocolLabel
import de.dalbevik.needafile.settings.config
import de.dalbevik.needafile.vault.VaultSessions
import de.dalbevik.needafile.vault.VaultStore
import de.dalbevik.needafile.vault.vaultRootPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Smallest tile width in dp at font scale 1, divided into the usable width to get the column
 * count.
 */
private const val MIN_TILE_WIDTH = 120f
/**
 * Upper limit on tiles per row, however wide the window is.
 */
private const val MAX_COLUMNS = 4
/**
 * Margin on each side of a group, so it is subtracted twice from the window width.
 */
private val GROUP_MARGIN = 16.dp
/**
 * Joins the parent folder names in a recent folder's summary.
 */
private const val PATH_SEPARATOR = " › "

/** The room that the floating bottom pill takes over a page's list, kept clear below its last row. */
internal val pillSpace = 16.dp

@Composable
fun PlacesPage(
    model: FileBrowserModel,
    padding: PaddingValues,
    scope: NestedScrollConnection,
    spacing: Dp,
    motion: Int,
    tabHost: (Int, Rect) -> Unit,
    onAddServer: () -> Unit,
    onAddVault: () -> Unit,
) {
    // Nothing is drawn unless the context is a BaseActivity, because the storage paths and config
    // are read from it.
    val context = LocalContext.current as? BaseActivity ?: return
    val picking = model.isPicking
    // The device list is built once while the page stays composed. Internal storage always comes
    // first. The SD card is added only when a removable path exists, and root only when root
    // access is enabled.
    val storages = remember {
        buildList {
            add(Storage(R.string.internal, context.internalStorage, LocationKind.PHONE))
            if (context.removableStorage.isNotEmpty()) {
                add(Storage(R.string.sd_card, context.removableStorage, LocationKind.SD_CARD))
            }
            if (context.config.enableRootAccess) add(Storage(R.string.root, "/", LocationKind.ROOT))
        }
    }
    // The server list is read again each time motion changes.
    val servers = remember(motion) { RemoteServersStore.getServers(context) }
    // Sorting by the unlocked flag in descending order puts unlocked vaults first. The sort is
    // stable, so each half keeps the store's order.
    val vaults = remember(VaultSessions.version, motion) {
        VaultStore.all(context).sortedByDescending { VaultSessions.isUnlocked(it.location) }
    }
    val recent = remember(motion, model.recentFolders) { model.recentPlaces() }
    // Captured when recentFolders changes, so relative times are measured from that moment and do
    // not advance on their own.
    val now = remember(model.recentFolders) { System.currentTimeMillis() }

    val density = LocalDensity.current
    val screenWidth = with(density) { LocalWindowInfo.current.containerSize.width.toDp() }
    val width = screenWidth - 2 * GROUP_MARGIN
    // Larger font scales leave room for fewer tiles per row.
    val columns = (width.value / density.fontScale / MIN_TILE_WIDTH).toInt()
    // For example, a 411dp window leaves 379dp. At font scale 1.0, 379 / 120 gives 3 columns; at
    // 1.3 it gives 2. The clamp keeps the result between 1 and 4.
    val perRow = columns.coerceIn(1, MAX_COLUMNS)
    val groupModifier = Modifier.padding(horizontal = GROUP_MARGIN, vertical = 6.dp)
    val state = rememberLazyListState()
    // The bottom padding adds the pill's room, the outer bottom padding and the spacing, so the
    // last row scrolls clear of the floating pill.
    val contentPadding = PaddingValues(
        top = padding.calculateTopPadding(),
        bottom = pillSpace + padding.calculateBottomPadding() + spacing,
    )
    // The scrollbar uses the same list state and padding as the list. nestedScroll passes scroll
    // events to the given connection.
    LazyColumn(
        Modifier.fillMaxSize().scrollbar(state, contentPadding).nestedScroll(scope),
        state = state,
        contentPadding = contentPadding,
    ) {
        item(key = "tabs") { TabsRow(model, tabHost, Modifier.padding(bottom = 4.dp)) }
        item(key = "storages") {
            PlaceGroup(
                stringResource(R.string.places_device),
                storages.map { storage ->
                    val space = if (storage.kind == LocationKind.ROOT) null
                        else rememberStorageSpace(storage.path, model.transferRunning)
                    // Root gets no space reading, so it has neither a summary nor a fill bar.
                    // Keying on transferRunning reads the free space again when a transfer starts
                    // or ends.
                    Place(
                        stringResource(storage.label),
                        space?.let {
                            // Spaces in each size become no-break spaces, so a number and its unit
                            // are not split across lines.
                            stringResource(
                                R.string.storage_free_of,
                                formatSize(it.free).keptTogether(),
                                formatSize(it.total).keptTogether()
                            )
                        },
                        locationIcon(storage.kind),
                        space?.usedShare,
                        { model.openPlace(storage.path) }
                    )
                },
                perRow,
                width,
                groupModifier
            )
        }
        // While picking, only device storages and recent folders are offered.
        if (!picking) {
            item(key = "servers") {
                PlaceGroup(
                    stringResource(R.string.servers),
                    servers.map { server ->
                        Place(
                            server.displayName,
                            stringResource(protocolLabel(server.type)),
                            protocolIcon(server.type),
                            null,
                            { model.openPlace(server.startPath) }
                        )
                    },
                    perRow,
                    width,
                    groupModifier,
                    TileCardAction(stringResource(R.string.places_add), Icons.Rounded.Add, onAddServer)
                )
            }
            item(key = "vaults") {
                PlaceGroup(
                    stringResource(R.string.vaults),
                    vaults.map { vault ->
                        val unlocked = VaultSessions.isUnlocked(vault.location)
                        val place = model.locationLabel(vault.location)
                        Place(
                            vault.name,
                            if (unlocked) stringResource(
                                R.string.vault_state_and_place,
                                stringResource(R.string.vault_unlocked_state),
                                place
                            ) else stringResource(R.string.place_on, place),
                            if (unlocked) Icons.Rounded.LockOpen else Icons.Rounded.Lock,
                            null,
                            {
                                // An unlocked vault opens at its root path inside the vault. A
                                // locked vault opens its stored location.
                                model.openPlace(if (unlocked) vaultRootPath(vault.location) else vault.location)
                            }
                        )
                    },
                    perRow,
                    width,
                    groupModifier,
                    TileCardAction(stringResource(R.string.places_add), Icons.Rounded.Add, onAddVault)
                )
            }
        }
        // The recent group is left out entirely when there are no recent folders, while the
        // servers and vaults groups always show with their add action.
        if (recent.isNotEmpty()) item(key = "recent") {
            PlaceGroup(
                stringResource(R.string.places_recent),
                recent.map { folder ->
                    val crumbs = model.breadcrumbs(folder.path)
                    // The last breadcrumb becomes the title. The earlier ones are joined into the
                    // first summary line, for example "A › B" for a path whose crumbs are A, B, C,
                    // with the relative time on the second line.
                    val place = crumbs.last().first
                    val parents = crumbs.dropLast(1).joinToString(PATH_SEPARATOR) { it.first }
                    Place(
                        place,
                        "$parents\n${recentTime(folder.time, now)}",
                        Icons.Rounded.History,
                        null,
                        { model.openPlace(folder.path) }
                    )
                },
                perRow,
                width,
                groupModifier
            )
        }
    }
}

/**
 * Lays out one titled group of tiles. rememberCompactTileLines splits the places into lines using
 * each place's title and summary. Each entry becomes a composable that receives its modifier and
 * shape from the layout.
 */
@Composable
private fun PlaceGroup(
    title: String,
    places: List<Place>,
    columns: Int,
    width: Dp,
    modifier: Modifier,
    action: TileCardAction? = null,
) {
    val lines = rememberCompactTileLines(places, width, columns) { it.title to it.summary }
    // A fresh scope is built on every composition and must be filled with every line before
    // TileGroupLayout reads it.
    val scope = TileCardScope()
    lines.forEach { line ->
        scope.line(line.map { place ->
            @Composable { tileModifier: Modifier, shape: Shape ->
                ActionTile(
                    place.title,
                    place.onClick,
                    shape,
                    tileModifier,
                    place.icon,
                    summary = place.summary,
                    compact = true,
                    progress = place.fill,
                )
            }
        })
    }
    TileGroupLayout(title, modifier, scope, action)
}

/**
 * Replaces every ordinary space with a no-break space.
 */
private fun String.keptTogether() = replace(' ', '\u00A0')

/**
 * Anything under 60 seconds old reads as just now. Older times use the platform's abbreviated
 * relative span at minute resolution, with the first character upper-cased using the root locale.
 */
@Composable
private fun recentTime(time: Long, now: Long): String {
    if (now - time < 60_000L) return stringResource(R.string.places_just_now)
    return DateUtils.getRelativeTimeSpanString(
        time, now, DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE
    ).toString().replaceFirstChar { it.titlecase(Locale.ROOT) }
}

/**
 * Builds the subtitle for a location according to its kind, and returns null where only the bare
 * root would be shown.
 */
@Composable
internal fun FileBrowserModel.placeSubtitle(location: String): String? {
    val context = LocalContext.current
    val root = locationRoot(location)
    // Compares lengths with trailing slashes removed, so "/x/" against the root "/x" counts as the
    // root, and any deeper path is longer.
    val atRoot = location.trimEnd('/').length <= root.trimEnd('/').length
    val label = locationLabel(location)
    val device = when (locationKind(location)) {
        LocationKind.SERVER -> {
            // The server's type is cached per server id. An unknown id gives a null type.
            val type = remember(location.remoteServerId) {
                RemoteServersStore.getServer(context, location.remoteServerId)?.type
            }
            val protocol = type?.let { stringResource(protocolLabel(it)) }
            when {
                // With no known protocol, the subtitle falls back to the label below the root and
                // shows nothing at the root.
                protocol == null -> if (atRoot) null else label
                atRoot -> protocol
                else -> stringResource(R.string.place_detail, label, protocol)
            }
        }
        LocationKind.VAULT -> {
            // At the vault root only the vault word is shown. Deeper paths put it together with
            // the location's label.
            if (atRoot) stringResource(R.string.vault)
            else stringResource(R.string.place_detail, stringResource(R.string.vault), label)
        }
        // Archives and root show only the label, and only below their root.
        LocationKind.ARCHIVE, LocationKind.ROOT -> if (atRoot) null else label
        LocationKind.PHONE, LocationKind.SD_CARD -> {
            // Space is read for the storage root, not for the current folder, so every folder on
            // one storage shares the figure.
            val space = rememberStorageSpace(root, transferRunning)
            when {
                // While the reading is still pending, or when it failed, this branch behaves like
                // the archive case.
                space == null -> if (atRoot) null else label
                // At the root the subtitle shows free and total space. Deeper folders show the
                // label with only the free space.
                atRoot -> stringResource(
                    R.string.storage_free_of,
                    formatSize(space.free),
                    formatSize(space.total)
                )
                else -> stringResource(
                    R.string.place_detail,
                    label,
                    stringResource(R.string.storage_free, formatSize(space.free))
                )
            }
        }
    }
    return device
}

/**
 * Starts as null and reruns when root or key changes. StatFs runs on the IO dispatcher, and any
 * exception from it turns into null, which callers treat as unknown space.
 */
@Composable
internal fun rememberStorageSpace(root: String, key: Any? = null): StorageSpace? =
    produceState<StorageSpace?>(null, root, key) {
        value = withContext(Dispatchers.IO) {
            runCatching {
                val stats = StatFs(root)
                StorageSpace(stats.availableBytes, stats.totalBytes)
            }.getOrNull()
        }
    }.value

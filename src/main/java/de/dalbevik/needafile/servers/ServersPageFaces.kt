/*
 * This version's servers page, with categories, built from the lowered ServersPageKt's pieces (its
 * server rows, import tile and empty state with the add button); and the protocol icon.
 */
@file:JvmName("ServersPageFaces")

package de.dalbevik.needafile.servers

import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ExpandLess
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material.icons.outlined.LabelOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.ActionTile
import de.dalbevik.design.components.BottomPillSpacer
import de.dalbevik.design.components.TileCardLayout
import de.dalbevik.design.components.TileCardScope
import de.dalbevik.design.components.cardSpacing
import de.dalbevik.design.components.scrollbar
import de.dalbevik.design.theme.LocalDesignShapes
import de.dalbevik.needafile.R
import de.dalbevik.needafile.exchange.rememberNeedaloadImport
import de.dalbevik.needafile.remote.RemoteServer
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.ServerCategoriesStore
import de.dalbevik.needafile.remote.ServerCategory
import de.dalbevik.needafile.settings.getConfig
import unnamed.Action
import unnamed.BodyBuilder
import unnamed.Composer
import unnamed.ItemScope
import unnamed.ModifierCompanion

/** The key of the group of servers without a category, as HomeScreen writes it to the config. */
private const val NO_CATEGORY = "-"

/**
 * The servers page: the servers grouped under their categories, in the store's order, and a last
 * group without one. The open group ([Config.openServerCategory]) shows its servers under its
 * header, the others their headers alone; without categories the servers show as one plain list.
 * A tap on a header opens or closes its group, a hold on a category's header hands it to
 * [onCategory]. [onOpen] opens a server, [onEdit] edits it, [onSelect] (its options button, or a
 * hold) selects it, and the server of [selectedId] is marked. A held server dragged onto another
 * group's header moves there, then [onChanged] runs. [onAdd] adds a server, [onImported] runs
 * after an import.
 */
@Composable
fun ServersPage(
    revision: Int,
    padding: PaddingValues,
    nestedScroll: NestedScrollConnection,
    onOpen: (RemoteServer) -> Unit,
    onEdit: (RemoteServer) -> Unit,
    onSelect: (RemoteServer) -> Unit,
    onAdd: () -> Unit,
    onImported: () -> Unit,
    onCategory: (ServerCategory) -> Unit,
    onChanged: () -> Unit,
    selectedId: String?,
) {
    val context = LocalContext.current
    val noneName = stringResource(R.string.server_category_none)
    // A new revision reads the stores and the open group again.
    val groups = remember(revision, noneName) {
        val servers = RemoteServersStore.getServers(context)
        val categories = ServerCategoriesStore.getCategories(context)
        categories.map { category -> CategoryGroup(category.id, category.name, servers.filter { it.category == category.id }, category) } +
            CategoryGroup(NO_CATEGORY, noneName, servers.filter { server -> categories.none { it.id == server.category } }, null)
    }
    var open by remember(revision) { mutableStateOf(context.getConfig().openServerCategory) }
    val grouped = groups.size > 1
    val import = rememberNeedaloadImport(onImported)
    val onOpenServer = remember(onOpen) { BodyBuilder<RemoteServer, Unit> { onOpen(it) } }
    val onEditServer = remember(onEdit) { BodyBuilder<RemoteServer, Unit> { onEdit(it) } }
    val onSelectServer = remember(onSelect) { BodyBuilder<RemoteServer, Unit> { onSelect(it) } }
    val drag = remember { ServerDrag() }
    val state = rememberLazyListState()
    val marked = markedBorder()
    LazyColumn(
        Modifier
            .fillMaxSize()
            .scrollbar(state, padding)
            .serverDrag(
                drag, state, { key -> groups.firstOrNull { "group:${it.key}" == key }?.key },
                padding.calculateTopPadding(), padding.calculateBottomPadding(),
                { server, target ->
                    RemoteServersStore.setCategory(context, setOf(server.id), if (target == NO_CATEGORY) "" else target)
                    onChanged()
                },
                onSelect,
            )
            .nestedScroll(nestedScroll),
        state,
        padding,
    ) {
        if (groups.all { it.servers.isEmpty() }) {
            item { ServersPageKt.emptyItem(Action { onAdd() }, ItemScope(this), Composer.wrap(currentComposer), 0) }
        }
        for (group in groups) {
            if (grouped) {
                item(key = "group:${group.key}") {
                    GroupHeader(group, group.key == open, drag.target == group.key && drag.hasMoved, onCategory) {
                        open = if (group.key == open) "" else group.key
                        context.getConfig().openServerCategory = open
                    }
                }
            }
            if (!grouped || group.key == open) {
                items(group.servers, key = { it.id }) { server ->
                    val row = cardSpacing
                        .then(if (server.id == selectedId) marked else Modifier)
                        .onHold(server) { drag.begin(server, group.key) }
                    ServersPageKt.serverItem(
                        ModifierCompanion.wrap(row), server, onOpenServer, onSelectServer, onEditServer, ItemScope(this),
                        Composer.wrap(currentComposer), 0,
                    )
                }
            }
        }
        if (import != null) {
            item { ServersPageKt.importItem(ModifierCompanion.wrap(cardSpacing), Action { import() }, ItemScope(this), Composer.wrap(currentComposer), 0) }
        }
        item { BottomPillSpacer() }
    }
}

/**
 * A group's header: its name and number of servers, open or closed; [dropTarget] marks it while a
 * dragged server is over it. A tap runs [onToggle], a hold on a category's header hands it on.
 */
@Composable
private fun GroupHeader(group: CategoryGroup, open: Boolean, dropTarget: Boolean, onCategory: (ServerCategory) -> Unit, onToggle: () -> Unit) {
    val count = group.servers.size
    val summary = pluralStringResource(R.plurals.server_category_summary, count, count)
    val marked = markedBorder()
    val scope = TileCardScope()
    scope.line { modifier, shape ->
        ActionTile(
            group.name, onToggle, shape, group.category?.let { category -> modifier.onHold(category) { onCategory(category) } } ?: modifier,
            if (group.category != null) FluentSymbols.Label24 else Icons.Outlined.LabelOff, summary, compact = true,
            trailing = { Icon(if (open) Icons.Outlined.ExpandLess else Icons.Outlined.ExpandMore, contentDescription = null) },
        )
    }
    TileCardLayout(null, cardSpacing.then(if (dropTarget) marked else Modifier), scope, null)
}

/** The border that marks the open card's server and a group under a dragged server. */
@Composable
private fun markedBorder(): Modifier = Modifier.border(2.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(LocalDesignShapes.current.group))

/**
 * Runs [onHold] when a press stays in place for the long-press time; the rest of that press then
 * reaches neither the tile nor the list. Read before the tile's own click sees the press.
 */
private fun Modifier.onHold(key: Any, onHold: () -> Unit): Modifier = pointerInput(key) {
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        val ended = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
            do {
                val change = awaitPointerEvent(PointerEventPass.Initial).changes.firstOrNull { it.id == down.id }
            } while (change != null && change.pressed && (change.position - down.position).getDistance() <= viewConfiguration.touchSlop)
        }
        if (ended == null) {
            onHold()
            do {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                event.changes.forEach { it.consume() }
            } while (event.changes.any { it.pressed })
        }
    }
}

/** The icon of a server type (unknown types get the terminal). */
fun protocolIcon(type: String): ImageVector = ServersPageKt.protocolIcon(type)

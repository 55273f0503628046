/*
 * Shows a floating card for one remote server that switches between a read-only connection summary
 * and a category picker, with a menu of open, edit, category, delete and info actions. Open, edit
 * and the confirmed delete always call onDismiss before the caller's callback, so the card closes
 * first. The category action and the info action both drive one local flag that chooses which tile
 * group fills the card body. Deletion goes through a confirmation dialog drawn alongside the card
 * rather than inside it. serverDetails builds the summary rows as string resource ids paired with
 * values, which the card then resolves to labels.
 */
package de.dalbevik.needafile.servers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LabelOff
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.dalbevik.design.components.ActionTile
import de.dalbevik.design.components.CardAction
import de.dalbevik.design.components.CardMenu
import de.dalbevik.design.components.CardTileGroupsLayout
import de.dalbevik.design.components.ChoiceTile
import de.dalbevik.design.components.ConfirmDialog
import de.dalbevik.design.components.Detail
import de.dalbevik.design.components.FloatingItemCard
import de.dalbevik.design.components.TileCardScope
import de.dalbevik.design.components.detailLines
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.needafile.R
import de.dalbevik.needafile.remote.RemoteServer
import de.dalbevik.needafile.remote.ServerCategory

/** Floating information card for one configured remote server. */
@Composable
fun ServerInfoCard(
    server: RemoteServer,
    onOpen: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit,
    visible: Boolean,
    categories: List<ServerCategory>,
    onCategorySelected: (String) -> Unit,
    onNewCategory: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Not keyed to the server, so a pending confirmation flag persists across recompositions with
    // a different server.
    var confirmDelete by remember { mutableStateOf(false) }
    // Keyed to server.id so that showing another server in the same slot reopens on the details
    // view instead of the category picker.
    var showCategories by remember(server.id) { mutableStateOf(false) }
    // Hiding the card drops back to the details view, so the next time it becomes visible it
    // starts there.
    LaunchedEffect(visible) { if (!visible) showCategories = false }
    // The category action and the info action are mutually exclusive in their selected state:
    // exactly one of them reflects showCategories at any time.
    val actions = listOf(
        CardAction(FluentSymbols.ArrowLeft24, stringResource(R.string.open_server), onClick = { onDismiss(); onOpen() }),
        CardAction(FluentSymbols.Edit24, stringResource(R.string.edit), onClick = { onDismiss(); onEdit() }),
        CardAction(
            FluentSymbols.Label24,
            stringResource(R.string.server_category),
            selected = showCategories,
            onClick = { showCategories = !showCategories },
        ),
        CardAction(FluentSymbols.Dismiss24, stringResource(R.string.delete), destructive = true, onClick = { confirmDelete = true }),
        CardAction(
            FluentSymbols.Info24,
            stringResource(R.string.info_short),
            selected = !showCategories,
            onClick = {
                if (showCategories) showCategories = false else onDismiss()
            },
        ),
    )
    // Label ids are resolved here, inside composition, because stringResource can only be called
    // from a composable.
    val details = serverDetails(server).map { (labelRes, value) -> Detail(stringResource(labelRes), value) }
    FloatingItemCard(
        title = server.displayName,
        subtitle = stringResource(
            R.string.server_protocol_and_address,
            stringResource(protocolLabel(server.type)),
            server.summary,
        ),
        onDismiss = onDismiss,
        menu = CardMenu(actions, emptyList()),
        modifier = modifier,
        visible = visible,
    ) {
        if (showCategories) {
            // True when server.category matches none of the listed ids, for example an empty
            // string or an id whose category is no longer in the list, so the "none" tile is then
            // highlighted.
            val noneSelected = categories.none { it.id == server.category }
            val contentColor = MaterialTheme.colorScheme.onSurface
            val cardColor = LocalDesignColors.current.card
            val scope = TileCardScope()
            scope.label(stringResource(R.string.server_category))
            categories.forEach { category ->
                scope.line { tileModifier, tileScope ->
                    ChoiceTile(
                        title = category.name,
                        selected = category.id == server.category,
                        onSelect = { onCategorySelected(category.id) },
                        shape = tileScope,
                        modifier = tileModifier,
                        icon = FluentSymbols.Label24,
                    )
                }
            }
            // The "none" choice reports an empty string to onCategorySelected rather than null.
            scope.line { tileModifier, tileScope ->
                ChoiceTile(
                    title = stringResource(R.string.server_category_none),
                    selected = noneSelected,
                    onSelect = { onCategorySelected("") },
                    shape = tileScope,
                    modifier = tileModifier,
                    icon = Icons.Outlined.LabelOff,
                )
            }
            // New categories are only requested through onNewCategory; the list shown here changes
            // only when the caller passes a new categories list.
            scope.line { tileModifier, tileScope ->
                ActionTile(
                    title = stringResource(R.string.server_category_new_more),
                    onClick = onNewCategory,
                    shape = tileScope,
                    modifier = tileModifier,
                    icon = FluentSymbols.Add24,
                )
            }
            CardTileGroupsLayout(contentColor, cardColor, Modifier, scope)
        } else {
            val contentColor = MaterialTheme.colorScheme.onSurface
            val cardColor = LocalDesignColors.current.card
            val scope = TileCardScope()
            scope.label(stringResource(R.string.server_card_connection))
            scope.detailLines(details)
            CardTileGroupsLayout(contentColor, cardColor, Modifier, scope)
        }
    }
    // The dialog's onDismiss only clears the flag, whereas confirming first closes the card and
    // then calls onDelete.
    if (confirmDelete) {
        ConfirmDialog(
            title = stringResource(R.string.delete_server),
            text = stringResource(R.string.delete_server_question, server.displayName),
            confirmText = stringResource(R.string.delete),
            destructive = true,
            icon = FluentSymbols.Dismiss24,
            onDismiss = { confirmDelete = false },
            onConfirm = {
                onDismiss()
                onDelete()
            },
        )
    }
}

/**
 * Rows are appended in display order and each one is conditional on server.type, which is compared
 * against fixed strings. For example, an "ftp" server with an empty username, a port of 21 and
 * initialPath "/" produces protocol, address, host, port and an anonymous username row, but no
 * start row.
 */
@Composable
private fun serverDetails(server: RemoteServer): List<Pair<Int, String>> {
    val details = mutableListOf<Pair<Int, String>>()
    details += R.string.server_detail_protocol to stringResource(protocolLabel(server.type))
    details += R.string.server_detail_address to server.summary
    // Every type except "webdav" gets separate host and port rows; the port is printed as its
    // plain integer.
    if (server.type != "webdav") {
        details += R.string.server_host to server.host
        details += R.string.server_port to server.port.toString()
    }
    if (server.type == "smb") {
        if (server.share.isNotEmpty()) details += R.string.server_detail_share to server.share
        if (server.domain.isNotEmpty()) details += R.string.server_detail_domain to server.domain
    }
    // The start directory is listed only for "sftp" and "ftp", and only when it differs from the
    // root "/".
    if ((server.type == "sftp" || server.type == "ftp") && server.initialPath != "/") {
        details += R.string.server_detail_start to server.initialPath
    }
    (server.username.takeIf { it.isNotEmpty() } ?: when (server.type) {
        "smb" -> stringResource(R.string.server_detail_guest)
        "ftp" -> stringResource(R.string.server_detail_anonymous)
        else -> null
    })?.let { details += R.string.server_username to it }
    // An authType of 1 selects the key label; any other value shows the password label.
    if (server.type == "sftp") {
        details += R.string.server_authentication to stringResource(
            if (server.authType == 1) R.string.server_auth_key else R.string.server_auth_password,
        )
    }
    return details.toList()
}

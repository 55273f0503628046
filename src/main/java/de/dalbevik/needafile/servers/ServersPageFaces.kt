/*
 * ServersPageKt (lowered Java) as the Kotlin callers call it: the page with the home screen's
 * arguments, and the protocol icon.
 */
@file:JvmName("ServersPageFaces")

package de.dalbevik.needafile.servers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import de.dalbevik.needafile.remote.RemoteServer
import de.dalbevik.needafile.remote.ServerCategory
import unnamed.Action
import unnamed.BodyBuilder
import unnamed.Composer
import unnamed.ContentPadding
import unnamed.ScrollConnection

/**
 * The servers page: [onOpen] opens a server, [onEdit] edits it, [onSelect] (its options button)
 * selects it, [onAdd] adds one, [onImported] runs after an import. This version of the page has
 * no categories and marks no selection, so [onCategory], [onChanged] and [selectedId] stay unused.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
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
    ServersPageKt.ServersPage(
        revision,
        remember(padding) { padding as? ContentPadding ?: object : ContentPadding, PaddingValues by padding {} },
        remember(nestedScroll) { nestedScroll as? ScrollConnection ?: object : ScrollConnection, NestedScrollConnection by nestedScroll {} },
        remember(onOpen) { BodyBuilder<RemoteServer, Unit> { onOpen(it) } },
        remember(onEdit) { BodyBuilder<RemoteServer, Unit> { onEdit(it) } },
        remember(onSelect) { BodyBuilder<RemoteServer, Unit> { onSelect(it) } },
        remember(onAdd) { Action { onAdd() } },
        remember(onImported) { Action { onImported() } },
        Composer.wrap(currentComposer),
        0,
    )
}

/** The icon of a server type (unknown types get the terminal). */
fun protocolIcon(type: String): ImageVector = ServersPageKt.protocolIcon(type)

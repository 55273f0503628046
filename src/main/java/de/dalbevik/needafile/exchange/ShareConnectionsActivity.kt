/*
 * Shows a dialog for choosing which saved SFTP connections to share, and returns the chosen ones
 * as SharedConnection values. The connection list is loaded once on the IO dispatcher. Nothing is
 * drawn while it loads, and an info dialog appears when there are no SFTP servers. Otherwise each
 * connection gets a toggleable row. Only connections whose shared form reports isComplete can be
 * picked, and the selection is kept as a list of ids that survives recreation.
 */
package de.dalbevik.needafile.exchange

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.ContentDialog
import de.dalbevik.design.components.InfoDialog
import de.dalbevik.needafile.R
import de.dalbevik.needafile.remote.RemoteServer
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.security.KnownHosts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps any host containing a colon in brackets so an IPv6 literal stays apart from the port, e.g.
 * "fe80::1" becomes "[fe80::1]", while "example.org" is left as is.
 */
private fun address(context: android.content.Context, server: RemoteServer): String {
    val host = server.host.trim()
    val shownHost = if (host.contains(':')) "[$host]" else host
    return context.getString(
        R.string.connection_address,
        server.username.trim(),
        shownHost,
        server.port,
    )
}

/**
 * Keeps only servers of type "sftp". For each one it looks up the known host key by host and port,
 * and passes it to toShared as a SharedHostKey, or as null when no key is stored.
 */
private fun loadChoices(context: android.content.Context): List<ConnectionChoice> {
    val known = KnownHosts(context)
    return RemoteServersStore.getServers(context)
        .filter { it.type == "sftp" }
        .map { server ->
            val key = known.get(server.host, server.port)
            ConnectionChoice(
                server.id,
                server.displayName,
                address(context, server),
                server.toShared(
                    key?.let { SharedHostKey(it.type, it.blob) },
                ),
            )
        }
}

@Composable
fun ShareConnectionsDialog(
    onConfirm: (List<SharedConnection>) -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // The state starts as null, which means "still loading". It is set once when the background
    // read finishes.
    val choices = produceState<List<ConnectionChoice>?>(initialValue = null) {
        value = withContext(Dispatchers.IO) { loadChoices(context) }
    }.value

    // Stores ids rather than choices so the selection can be saved across configuration changes.
    val selected = rememberSaveable { mutableStateOf<List<String>>(emptyList()) }

    // Returns before drawing any dialog until loading is done.
    val loaded = choices ?: return
    if (loaded.isEmpty()) {
        InfoDialog(
            title = stringResource(R.string.share_connections_title),
            body = stringResource(R.string.share_connections_none),
            onDismiss = onDismiss,
            confirmText = stringResource(R.string.share_connections_close),
        )
        return
    }
    // Selected ids count only if they belong to complete connections. For example, with three
    // loaded, two complete and only an incomplete one's id stored, chosen is empty and confirm is
    // disabled.
    val ready = loaded.filter { it.connection.isComplete() }
    val chosen = ready.filter { it.id in selected.value }

    ContentDialog(
        title = stringResource(R.string.share_connections_title),
        confirmText = stringResource(R.string.share_connections_confirm, chosen.size),
        onConfirm = { onConfirm(chosen.map { it.connection }) },
        onDismiss = onDismiss,
        confirmEnabled = chosen.isNotEmpty(),
    ) {
        // Lists every loaded connection, including incomplete ones, which appear disabled.
        loaded.forEach { choice ->
            val checked = choice in chosen
            ChoiceRow(choice = choice, checked = checked) { isChecked ->
                selected.value = if (isChecked) {
                    selected.value + choice.id
                } else {
                    selected.value - choice.id
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.share_connections_hint),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Draws one connection as a full-width row that toggles like a checkbox. Toggling is switched off
 * when the connection is incomplete.
 */
@Composable
private fun ChoiceRow(
    choice: ConnectionChoice,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    val complete = choice.connection.isComplete()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .toggleable(
                value = checked,
                enabled = complete,
                role = Role.Checkbox,
                onValueChange = onCheckedChange,
            )
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The whole row handles toggling, so the checkbox itself only shows the state.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier.padding(12.dp),
            enabled = complete,
        )
        Column {
            Text(
                text = choice.title,
                style = MaterialTheme.typography.bodyLarge,
            )
            Text(
                text = choice.address,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            // Explains why a disabled row cannot be selected.
            if (!complete) {
                Text(
                    text = stringResource(R.string.share_connections_incomplete),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/*
 * Shows a sheet that searches the network for servers while it is on screen and lists each result
 * as a tappable tile, plus a final tile that searches again. The discovery callback appends to a
 * snapshot list, so each new finding recomposes the sheet. A lifecycle-bound effect starts
 * discovery on entry and stops it on exit. A separate timed effect, keyed on a run counter, drives
 * the searching flag. That flag controls the progress bar, the empty message and whether the
 * search-again tile is enabled.
 */
package de.dalbevik.needafile.servers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.ActionTile
import de.dalbevik.design.components.OptionsSheet
import de.dalbevik.design.components.TileCardLayout
import de.dalbevik.design.components.TileCardScope
import de.dalbevik.design.components.cardSpacing
import de.dalbevik.needafile.R
import de.dalbevik.needafile.discovery.DiscoveredServer
import de.dalbevik.needafile.discovery.ServerDiscovery
import kotlinx.coroutines.delay

/**
 * How long the progress indicator is shown after a search starts.
 */
private const val SEARCH_DURATION_MS = 6_000L

/**
 * Searches the local network for servers and lists each finding; tapping one
 * hands it to [onServerClick]. Discovery runs while the sheet is shown.
 */
@Composable
fun DiscoverySheet(
    onServerClick: (DiscoveredServer) -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // Snapshot state, so every add recomposes the list; nothing here filters duplicates, so a
    // server reported twice shows twice.
    val found = remember { mutableStateListOf<DiscoveredServer>() }
    // Remembered so the same instance survives recomposition, keeping the DisposableEffect key
    // stable and discovery from restarting.
    val discovery = remember { ServerDiscovery(context) { found.add(it) } }
    // Bumping this re-runs the timed search below.
    val runId = remember { mutableIntStateOf(0) }
    // Starts true so the first frame shows the progress bar, not the empty message, before the
    // timed effect runs.
    var searching by remember { mutableStateOf(true) }

    // Keyed on the remembered instance; onDispose stops discovery once the sheet leaves
    // composition.
    DisposableEffect(discovery) {
        discovery.start()
        onDispose { discovery.stop() }
    }

    // A new key cancels any pending delay and restarts the timer; key 0 runs once on entry,
    // clearing the flag after 6000 ms.
    LaunchedEffect(runId.intValue) {
        searching = true
        delay(SEARCH_DURATION_MS)
        searching = false
    }

    OptionsSheet(onDismiss = onDismiss, title = stringResource(R.string.discovery_title)) {
        if (searching) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp).clip(CircleShape),
            )
        }
        // Shown only after the timer ends empty-handed; discovery keeps listening, so later
        // findings still replace it.
        if (found.isEmpty() && !searching) {
            Text(
                text = stringResource(R.string.discovery_nothing_found),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        val scope = TileCardScope()
        // Sorted on every recomposition: case-insensitive name first, type as tie-break, so
        // "alpha" precedes "Beta".
        found.sortedWith(compareBy({ it.name.lowercase() }, { it.type })).forEach { server ->
            // Only WebDAV servers announce a meaningful path.
            val folder = (if (server.type == "webdav") server.path else null) ?: ""
            val summary = stringResource(
                R.string.discovery_server_summary,
                stringResource(protocolLabel(server.type)),
                "${server.host}:${server.port}$folder",
            )
            scope.line { modifier, position ->
                ActionTile(
                    server.name,
                    { onServerClick(server) },
                    position,
                    modifier,
                    protocolIcon(server.type),
                    summary = summary,
                    compact = true,
                )
            }
        }
        // Added after the server loop, so this tile is always the last line.
        scope.line { modifier, position ->
            ActionTile(
                stringResource(R.string.discovery_search_again),
                {
                    // Search is triggered before the counter bump; the tile is disabled while
                    // searching, so timer runs never overlap.
                    discovery.searchWindowsComputers()
                    runId.intValue++
                },
                position,
                modifier,
                Icons.Default.Refresh,
                compact = true,
                enabled = !searching,
            )
        }
        // Lays out every line collected in the scope, so it must come after all line calls.
        TileCardLayout(null, cardSpacing, scope, null)
    }
}

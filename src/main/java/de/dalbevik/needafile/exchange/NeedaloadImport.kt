/*
 * Asks a partner app for server connections through an activity result, imports them and reports
 * the outcome in one message. rememberNeedaloadImport offers an action only while the partner's
 * pick activity resolves, and checks this again on each resume. On a tap it checks the signature
 * and launches the pick intent. On an OK result the answer string goes to takeOver on the IO
 * dispatcher. takeOver decodes it, plans it against the stored servers and known host keys, stores
 * new servers, trusts the planned keys and builds the message with summary.
 */
package de.dalbevik.needafile.exchange

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.showError
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.errors.describeError
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.security.KnownHosts
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Liefert die Aktion, mit der needaload nach Verbindungen gefragt wird, oder `null`, solange die
 * Partner-App keine passende Activity anbietet.
 */
@Composable
fun rememberNeedaloadImport(onImported: () -> Unit): (() -> Unit)? {
    val appcontext = LocalContext.current
    val scope = rememberCoroutineScope()
    // The launcher callback is registered once, so reading through this state makes it call the
    // latest onImported rather than the one from the first composition.
    val currentOnImported by rememberUpdatedState(onImported)
    val partner = remember(appcontext) {
        ConnectionExchange.partnerPackage(appcontext.packageName)
    }
    // Computed at first composition so the action can appear before the first resume.
    var offered by remember { mutableStateOf(offersConnections(appcontext, partner)) }
    // Bei jeder Rückkehr neu prüfen: die Partner-App kann inzwischen installiert oder entfernt sein.
    LifecycleResumeEffect(partner) {
        offered = offersConnections(appcontext, partner)
        // Nothing to undo on pause; the probe runs only on resume.
        onPauseOrDispose { }
    }

    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@rememberLauncherForActivityResult
        // Null when the result has no data or no such extra; it is still passed on to decode.
        val answer = result.data?.getStringExtra("de.dalbevik.extra.CONNECTIONS")
        scope.launch {
            try {
                // Decoding, store access and host-key writes run on IO; the toast is shown back on
                // the composition's scope.
                val message = withContext(Dispatchers.IO) {
                    takeOver(appcontext, answer)
                }
                toast(appcontext, message, Toast.LENGTH_LONG)
            } catch (err: CancellationException) {
                // Rethrown so cancellation ends the coroutine quietly; it also skips
                // currentOnImported.
                throw err
            } catch (err: Exception) {
                showError(appcontext, describeError(appcontext, err))
            }
            // Auch nach einem Fehler melden, damit die Liste neu geladen wird.
            currentOnImported()
        }
    }
    if (!offered) return null
    return remember(appcontext, partner, launcher) {
        {
            // The signature is checked on every tap, not while probing, so a partner with a
            // different signature is still offered but is never launched.
            if (appcontext.packageManager.checkSignatures(partner, appcontext.packageName)
                != PackageManager.SIGNATURE_MATCH
            ) {
                toast(appcontext, R.string.needaload_other_signature, Toast.LENGTH_LONG)
            } else try {
                launcher.launch(pickIntent(partner))
            } catch (_: ActivityNotFoundException) {
                toast(appcontext, R.string.needaload_unavailable)
            } catch (_: SecurityException) {
                toast(appcontext, R.string.needaload_other_signature, Toast.LENGTH_LONG)
            }
        }
    }
}

/** Ob die Partner-App eine Activity anbietet, die Verbindungen herausgibt. */
private fun offersConnections(appcontext: Context, partner: String): Boolean {
    val probe = pickIntent(partner)
    @Suppress("DEPRECATION")
    val resolved = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        appcontext.packageManager.resolveActivity(probe, PackageManager.ResolveInfoFlags.of(0))
    else
        appcontext.packageManager.resolveActivity(probe, 0)
    return resolved != null
}

private fun pickIntent(partner: String): Intent =
    Intent("de.dalbevik.action.PICK_CONNECTIONS").setPackage(partner)

/** Fasst das Ergebnis des Imports in einem Satz zusammen. */
private fun summary(appcontext: Context, plan: ConnectionImport.Plan, skipped: Int): String {
    val r = appcontext.resources
    // Incomplete entries from the plan and entries skipped while decoding are reported as one
    // count, e.g. 2 incomplete and 1 skipped give a single part for 3.
    val total = plan.incomplete + skipped
    // The added part is always present, even for 0, so reduce never gets an empty list. The other
    // parts appear only when their count is above zero.
    val parts = listOfNotNull(
        summaryPart(r, R.plurals.needaload_import_added, plan.added.size),
        if (plan.existing > 0) summaryPart(r, R.plurals.needaload_import_existing, plan.existing) else null,
        if (plan.hostKeyConflicts > 0) summaryPart(r, R.plurals.needaload_import_conflicts, plan.hostKeyConflicts) else null,
        if (total > 0) summaryPart(r, R.plurals.needaload_import_skipped, total) else null,
    )
    // Joins pairwise from the left: parts A, B, C give join(join(A, B), C).
    return parts.reduce { a, b -> appcontext.getString(R.string.list_join, a, b) }
}

/**
 * n is passed twice: once to choose the plural form and once as the format argument.
 */
private fun summaryPart(r: Resources, id: Int, n: Int): String = r.getQuantityString(id, n, n)

/**
 * Übernimmt die Verbindungen aus der Antwort von needaload, vertraut deren Host-Schlüsseln und
 * liefert die Meldung für den Benutzer.
 */
private fun takeOver(appcontext: Context, answer: String?): String = when (val decoded = ConnectionExchange.decode(answer)) {
    ConnectionExchange.Decoded.Unreadable -> appcontext.getString(R.string.needaload_import_unreadable)
    is ConnectionExchange.Decoded.UnsupportedFormat -> appcontext.getString(R.string.needaload_import_unsupported)
    is ConnectionExchange.Decoded.Connections -> {
        val known = KnownHosts(appcontext)
        val existing = RemoteServersStore.getServers(appcontext)
        // The lookup gives the plan the key already trusted for each host and port, or null when
        // none is known.
        val plan = ConnectionImport.plan(existing, decoded.connections) { host, port ->
            known.get(host, port)?.let { SharedHostKey(it.type, it.blob) }
        }
        // New servers are stored before their host keys are trusted.
        RemoteServersStore.add(appcontext, plan.added)
        for (trust in plan.hostKeys) {
            known.trust(trust.host, trust.port, KnownHosts.HostKey(trust.key.type, trust.key.blob))
        }
        summary(appcontext, plan, decoded.skipped)
    }
}

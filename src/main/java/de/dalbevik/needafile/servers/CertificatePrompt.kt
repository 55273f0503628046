/*
 * Builds the Compose dialogs that ask the user whether to trust a remote server when a connection
 * is refused. TrustPrompt is the entry point: it picks a dialog from the kind of
 * NeedsTrustDecision and passes the same trust and dismiss callbacks on. The certificate dialog
 * reads the rejected certificate, and any previously pinned one, from the exception and shows them
 * in tile cards. On confirm it pins the new certificate through KnownCertificates. The plain-FTP
 * dialog instead stores a flag on the saved server and drops its cached connection. In both, the
 * change is stored before the dialog closes and the caller's callback runs.
 */
package de.dalbevik.needafile.servers

import android.net.http.SslCertificate
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.CardStatus
import de.dalbevik.design.components.ContentDialog
import de.dalbevik.design.components.Detail
import de.dalbevik.design.components.DetailTile
import de.dalbevik.design.components.StatusTile
import de.dalbevik.design.components.StatusTone
import de.dalbevik.design.components.TileCardLayout
import de.dalbevik.design.components.TileCardScope
import de.dalbevik.needafile.R
import de.dalbevik.needafile.remote.HostKeyException
import de.dalbevik.needafile.remote.NeedsTrustDecision
import de.dalbevik.needafile.remote.PlainFtpRequiredException
import de.dalbevik.needafile.remote.RemoteConnections
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.UntrustedCertificateException
import de.dalbevik.needafile.security.KnownCertificates
import unnamed.InsecureConnectionIcon
import unnamed.UnknownKeyIcon
import unnamed.WarningIcon
import java.security.cert.X509Certificate

/**
 * A connection on this port is shown by host name alone, without a port suffix.
 */
private const val DEFAULT_HTTPS_PORT = 443

// GeneralName type tags of subject-alternative-name entries.
private const val SAN_DNS = 2
/**
 * The values compared against the first element of each entry from
 * X509Certificate.subjectAlternativeNames; other name types are left out of the issued-to text.
 */
private const val SAN_IP = 7

/** The dialog for a [UntrustedCertificateException]. */
@Composable
fun CertificatePrompt(
    e: UntrustedCertificateException,
    onTrust: () -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val rejection = e.rejection
    val presented = rejection.presented
    val previous = rejection.previous
    // For example, port 443 gives just the host, while port 8443 gives "host:8443".
    val host = if (rejection.port == DEFAULT_HTTPS_PORT)
        rejection.host else "${rejection.host}:${rejection.port}"
    // Wraps the presented certificate so the issued-to and issued-by names can be read as common
    // and distinguished names.
    val certificate = SslCertificate(presented)
    val dateFormat = android.text.format.DateFormat.getDateFormat(context)
    // A changed certificate takes priority over a name mismatch, so a pinned host whose new
    // certificate also mismatches still gets the changed-certificate message. The status tile
    // below uses the same order.
    val messageRes = when {
        previous != null -> R.string.certificate_changed_message
        rejection.isNameMismatch -> R.string.certificate_name_mismatch_message
        else -> R.string.certificate_unknown_message
    }
    // With a previous certificate, the title, confirm label, icon, message colour and status all
    // switch to the changed-certificate style.
    ContentDialog(
        title = stringResource(
            if (previous == null) R.string.certificate_unknown_title
            else R.string.certificate_changed_title,
        ),
        confirmText = stringResource(
            if (previous == null) R.string.host_key_trust else R.string.certificate_accept_new,
        ),
        onConfirm = {
            // Pins the presented certificate for this host and port.
            KnownCertificates(context).trust(rejection.host, rejection.port, presented)
            onDismiss()
            onTrust()
        },
        onDismiss = onDismiss,
        destructive = previous != null,
        icon = if (previous == null) UnknownKeyIcon.icon() else WarningIcon.icon(),
        content = {
            Text(
                stringResource(messageRes, host),
                color = if (previous != null) MaterialTheme.colorScheme.error else Color.Unspecified,
            )
            Spacer(Modifier.height(12.dp))
            val status = when {
                // Error tone because a certificate was already pinned for this host and port and
                // the presented one differs from it.
                previous != null -> CardStatus(
                    text = stringResource(R.string.certificate_status_changed),
                    icon = WarningIcon.icon(),
                    tone = StatusTone.ERROR,
                )
                // Reached only when nothing is pinned yet and the certificate's names don't match
                // the host.
                rejection.isNameMismatch -> CardStatus(
                    text = stringResource(R.string.certificate_status_mismatch),
                    icon = WarningIcon.icon(),
                    tone = StatusTone.ERROR,
                )
                else -> CardStatus(
                    text = stringResource(R.string.host_key_status_unknown),
                    icon = UnknownKeyIcon.icon(),
                    tone = StatusTone.ACCENT,
                )
            }
            val details = listOf(
                Detail(stringResource(R.string.certificate_fingerprint), with(KnownCertificates) { presented.fingerprint() }, mono = true),
                Detail(
                    stringResource(R.string.certificate_issued_to),
                    issuedTo(certificate, presented),
                ),
                Detail(
                    stringResource(R.string.certificate_issued_by),
                    certificate.issuedBy.cName.ifEmpty { certificate.issuedBy.dName },
                ),
                Detail(
                    stringResource(R.string.certificate_validity),
                    stringResource(
                        R.string.certificate_validity_value,
                        dateFormat.format(presented.notBefore),
                        dateFormat.format(presented.notAfter),
                    ),
                ),
            )
            TileCardLayout(
                stringResource(R.string.certificate_card),
                Modifier,
                TileCardScope().apply {
                    // The status tile comes first, then one tile per detail in the list's order:
                    // fingerprint, issued to, issued by, validity.
                    line { modifier, shape -> StatusTile(status, shape, modifier) }
                    details.forEach { detail ->
                        line { modifier, shape -> DetailTile(detail, shape, modifier) }
                    }
                },
                null,
            )
            if (previous != null) {
                // This second card appears only when a certificate was pinned before. It shows
                // just that certificate's fingerprint, so the user can compare it with the new one
                // above.
                Spacer(Modifier.height(12.dp))
                TileCardLayout(
                    stringResource(R.string.certificate_card_previous),
                    Modifier,
                    TileCardScope().apply {
                        val fingerprint = Detail(stringResource(R.string.certificate_fingerprint), with(KnownCertificates) { previous.fingerprint() }, mono = true)
                        line { modifier, shape -> DetailTile(fingerprint, shape, modifier) }
                    },
                    null,
                )
            }
        },
    )
}

/** The dialog for [PlainFtpRequiredException] — confirms marking the server as plain-FTP. */
@Composable
private fun PlainFtpPrompt(
    e: PlainFtpRequiredException,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The context is captured during composition, because onConfirm runs later outside it and
    // needs it for the store and lookup.
    val context = LocalContext.current
    ContentDialog(
        title = stringResource(R.string.ftp_plain_title),
        confirmText = stringResource(R.string.ftp_plain_confirm),
        onConfirm = {
            // Marks the rejected server as plain-FTP and drops its cached connection.
            RemoteServersStore.getServer(context, e.serverId)?.let { server ->
                RemoteServersStore.upsert(context, server.copy(allowPlain = true))
                // Dropping the cached connection means the next connection is not the one opened
                // before the flag was set. If the server is no longer stored, nothing is written,
                // but the dialog still dismisses and confirms.
                RemoteConnections.invalidate(server.id)
            }
            onDismiss()
            onConfirm()
        },
        onDismiss = onDismiss,
        destructive = true,
        icon = InsecureConnectionIcon.icon(),
        content = { Text(stringResource(R.string.ftp_plain_message, e.host)) },
    )
}

/** Shows the dialog that matches the kind of [decision]. */
@Composable
fun TrustPrompt(
    decision: NeedsTrustDecision,
    onTrust: () -> Unit,
    onDismiss: () -> Unit,
) {
    // For the plain-FTP case, onTrust is passed in as the dialog's confirm callback, so the caller
    // gets the same signal after the server is marked.
    when (decision) {
        is HostKeyException -> HostKeyPrompt(decision, onTrust, onDismiss)
        is UntrustedCertificateException -> CertificatePrompt(decision, onTrust, onDismiss)
        is PlainFtpRequiredException -> PlainFtpPrompt(decision, onTrust, onDismiss)
    }
}

/** The subject name and its DNS/IP subject-alternative names, without blanks or repeats, one per line. */
private fun issuedTo(certificate: SslCertificate, presented: X509Certificate): String {
    // subjectAlternativeNames may be null, which gives an empty list here, or may throw on a
    // certificate it can't parse. runCatching turns a throw into an empty list, so only the
    // subject name is shown. Entries shorter than two elements, or with a non-String value, are
    // skipped.
    val sanNames = runCatching {
        presented.subjectAlternativeNames.orEmpty()
            .filter { it.size >= 2 && (it[0] == SAN_DNS || it[0] == SAN_IP) }
            .mapNotNull { it[1] as? String }
    }.getOrDefault(emptyList())
    // The common name falls back to the distinguished name when empty. For example, a common name
    // "files" with DNS names "files" and "backup" gives the two lines "files" and "backup",
    // because the repeat is removed.
    return (listOf(certificate.issuedTo.cName.ifEmpty { certificate.issuedTo.dName }) + sanNames)
        .filter { it.isNotEmpty() }
        .distinct()
        .joinToString("\n")
}

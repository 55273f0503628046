/*
 * The add/edit screen for one server, shown by the home screen in place of its pages while an
 * editor request is open. It only edits the [ServerForm]; the home screen's save action builds
 * and stores the server. Rows follow the form's type: SFTP signs in with a password or a key,
 * FTP chooses its TLS mode, SMB takes a domain and a share, WebDAV one web address.
 */
@file:JvmName("ServerEditorKt")
@file:JvmMultifileClass

package de.dalbevik.needafile.servers

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FileOpen
import androidx.compose.material.icons.outlined.NetworkCheck
import androidx.compose.material.icons.outlined.Radar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.BottomPillSpacer
import de.dalbevik.design.components.ListRow
import de.dalbevik.design.components.SegmentedRow
import de.dalbevik.design.components.SettingsGroup
import de.dalbevik.design.components.SettingsGroupScope
import de.dalbevik.design.components.SignalCircularProgressIndicator
import de.dalbevik.design.components.TextFieldRow
import de.dalbevik.design.components.row
import de.dalbevik.needafile.R
import de.dalbevik.needafile.errors.describeError
import de.dalbevik.needafile.remote.NeedsTrustDecision
import de.dalbevik.needafile.remote.PlainFtpRequiredException
import de.dalbevik.needafile.remote.RemoteConnections
import de.dalbevik.needafile.remote.findTrustDecision
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The server types in the order the protocol choice shows them. */
private val PROTOCOLS = listOf("sftp", "ftp", "smb", "webdav")

/** Edits [form]: protocol, connection, sign-in and start folder, with a connection test and a search of the local network. */
@Composable
internal fun ServerEditor(form: ServerForm, padding: PaddingValues, nestedScroll: NestedScrollConnection) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The test result and the pending trust question are keyed on the form, so a different form
    // starts idle with no prompt open; the discovery flag is not keyed and outlives a form change.
    var test by remember(form) { mutableStateOf<TestState>(TestState.Idle) }
    var trust by remember(form) { mutableStateOf<NeedsTrustDecision?>(null) }
    var discovering by remember { mutableStateOf(false) }
    // A cancelled picker gives a null uri, and an unreadable file gives null from readKeyFile, so
    // in both cases the key already typed stays as it is.
    val keyFile = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { readKeyFile(context, it) }?.let { form.privateKey = it }
    }

    // Checks the form, marks the test running, then connects and tests on a background thread; the
    // outcome replaces the running state when the coroutine ends.
    fun runTest() {
        // An invalid form shows its errors instead of testing.
        val server = form.build() ?: return
        // Set before launching so the row shows its spinner at once and the click guard below
        // ignores further taps.
        test = TestState.Running
        scope.launch {
            test = try {
                // The connection is made and tested on the IO dispatcher, keeping network work off
                // the main thread.
                withContext(Dispatchers.IO) {
                    val connection = RemoteConnections.create(context, server)
                    try {
                        connection.testConnection()
                    } finally {
                        // Closed in finally, so a failing test still releases the connection
                        // before the error is caught below.
                        connection.close()
                    }
                }
                TestState.Success
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A key, certificate or plain FTP that needs the user's word is asked for; the
                // test runs again once it is given.
                trust = e.findTrustDecision()
                // The described error becomes the test row's subtitle; when findTrustDecision
                // returns null above, no prompt opens and only this message shows.
                TestState.Failed(describeError(context, e))
            }
        }
    }

    // Four groups in order (protocol, connection, sign-in, options), then a spacer at the end.
    LazyColumn(Modifier.fillMaxSize().nestedScroll(nestedScroll), contentPadding = padding) {
        item {
            SettingsGroup(header = stringResource(R.string.server_detail_protocol)) {
                row { position ->
                    SegmentedRow(position, null, PROTOCOLS, form.type, { stringResource(protocolLabel(it)) }, { form.selectType(it) })
                }
                // Discovery is offered only when adding a server; the row only raises the flag
                // that opens the DiscoverySheet below.
                if (form.isNew) {
                    row { position ->
                        ListRow(position, stringResource(R.string.discovery_title), icon = Icons.Outlined.Radar, onClick = { discovering = true })
                    }
                }
            }
        }
        item {
            SettingsGroup(header = stringResource(R.string.server_card_connection)) { connectionRows(form) }
        }
        item {
            SettingsGroup(header = stringResource(R.string.server_authentication)) {
                signInRows(form) { keyFile.launch(arrayOf("*/*")) }
            }
        }
        item {
            SettingsGroup(header = stringResource(R.string.server_options)) {
                row { position ->
                    val state = test
                    ListRow(
                        position,
                        stringResource(R.string.server_test),
                        when (state) {
                            // Idle and Running give no subtitle, which the else branch covers.
                            TestState.Success -> stringResource(R.string.server_test_success)
                            is TestState.Failed -> state.message
                            else -> null
                        },
                        icon = Icons.Outlined.NetworkCheck,
                        onClick = { if (test != TestState.Running) runTest() },
                        trailing = if (state == TestState.Running) {
                            { SignalCircularProgressIndicator(Modifier.size(24.dp)) }
                        } else null,
                    )
                }
            }
        }
        item { BottomPillSpacer() }
    }

    // Trusting clears the question and runs the test again; dismissing only clears it, leaving the
    // failed result on the row.
    trust?.let { decision ->
        TrustPrompt(
            decision = decision,
            onTrust = {
                // The form is not stored yet, so plain FTP is allowed on the form itself.
                if (decision is PlainFtpRequiredException) form.allowPlain = true
                trust = null
                runTest()
            },
            onDismiss = { trust = null },
        )
    }
    // A chosen discovered server fills the form through applyDiscovered and closes the sheet;
    // dismissing closes it without changes.
    if (discovering) {
        DiscoverySheet(
            onServerClick = {
                form.applyDiscovered(it)
                discovering = false
            },
            onDismiss = { discovering = false },
        )
    }
}

/** The address rows of the form's type, with their errors once the form has been checked. */
private fun SettingsGroupScope.connectionRows(form: ServerForm) {
    // The name row never shows an error.
    row { position -> formField(position, form.name, { form.name = it }, R.string.name, null) }
    // WebDAV uses a single URL, so the return skips the host, port and start-folder rows.
    if (form.type == "webdav") {
        row { position ->
            formField(position, form.url, { form.url = it }, R.string.server_url, form.urlError.takeIf { form.showErrors },
                KeyboardOptions(keyboardType = KeyboardType.Uri))
        }
        return
    }
    // Host and port errors appear only after the form has been checked, once showErrors is set.
    row { position -> formField(position, form.host, { form.host = it }, R.string.server_host, form.hostError.takeIf { form.showErrors },
        KeyboardOptions(keyboardType = KeyboardType.Uri)) }
    row { position -> formField(position, form.port, { form.port = it }, R.string.server_port, form.portError.takeIf { form.showErrors },
        KeyboardOptions(keyboardType = KeyboardType.Number)) }
    // SMB gets share and domain rows and no start folder; FTP and every other type end with the
    // start-folder row.
    when (form.type) {
        "smb" -> {
            row { position -> formField(position, form.share, { form.share = it }, R.string.server_detail_share, null) }
            row { position -> formField(position, form.domain, { form.domain = it }, R.string.server_detail_domain, null) }
        }
        "ftp" -> {
            // The TLS choice is stored as an Int: 1 is implicit, 0 explicit, and the change goes
            // through form.selectFtpTls.
            row { position ->
                SegmentedRow(position, null, listOf(0, 1), form.ftpTls,
                    { stringResource(if (it == 1) R.string.server_ftp_implicit else R.string.server_ftp_explicit) },
                    { form.selectFtpTls(it) })
            }
            // This is the same allowPlain flag that trusting a PlainFtpRequiredException sets in
            // the editor's prompt.
            row { position ->
                SegmentedRow(position, null, listOf(false, true), form.allowPlain,
                    { stringResource(if (it) R.string.server_ftp_plain_allowed else R.string.server_ftp_tls_only) },
                    { form.allowPlain = it })
            }
            row { position -> formField(position, form.initialPath, { form.initialPath = it }, R.string.server_detail_start, null) }
        }
        else -> row { position -> formField(position, form.initialPath, { form.initialPath = it }, R.string.server_detail_start, null) }
    }
}

/** User name and password, or for SFTP a private key (typed or read from a file) with its passphrase. */
private fun SettingsGroupScope.signInRows(form: ServerForm, onChooseKeyFile: () -> Unit) {
    // Every type shows the user name, with its error once the form has been checked.
    row { position ->
        formField(position, form.username, { form.username = it }, R.string.server_username, form.usernameError.takeIf { form.showErrors })
    }
    // Only SFTP offers the choice between a password and a key.
    if (form.type == "sftp") {
        row { position ->
            SegmentedRow(position, null, listOf(false, true), form.usesKey,
                { stringResource(if (it) R.string.server_auth_key else R.string.server_auth_password) },
                { form.usesKey = it })
        }
    }
    // With a key, the key text, the key-file row and the passphrase replace the password; any
    // other type, or SFTP without a key, shows the password row in the else branch.
    if (form.type == "sftp" && form.usesKey) {
        row { position ->
            TextFieldRow(
                position = position,
                value = form.privateKey,
                onValueChange = { form.privateKey = it },
                placeholder = stringResource(R.string.server_private_key),
                errorText = form.keyError.takeIf { form.showErrors }?.let { stringResource(it) },
                singleLine = false,
                minLines = 3,
            )
        }
        row { position -> ListRow(position, stringResource(R.string.server_key_file), icon = Icons.Outlined.FileOpen, onClick = onChooseKeyFile) }
        row { position -> formField(position, form.passphrase, { form.passphrase = it }, R.string.server_passphrase, null, secret = true) }
    } else {
        row { position -> formField(position, form.password, { form.password = it }, R.string.password, null, secret = true) }
    }
}

/**
 * The label is a string resource used as the placeholder; the error id is resolved to text only
 * when it is not null, and secret masks the input.
 */
@Composable
private fun formField(
    position: de.dalbevik.design.components.RowPosition,
    value: String,
    onValueChange: (String) -> Unit,
    label: Int,
    error: Int?,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    secret: Boolean = false,
) = TextFieldRow(
    position = position,
    value = value,
    onValueChange = onValueChange,
    placeholder = stringResource(label),
    errorText = error?.let { stringResource(it) },
    isSecret = secret,
    keyboardOptions = keyboardOptions,
)

/** The text of a chosen key file, or null when it can't be read. */
private fun readKeyFile(context: Context, uri: Uri): String? = runCatching {
    // Both a null stream from the resolver and any exception thrown while reading, which
    // runCatching catches, give null; use closes the reader, and trimming drops whitespace around
    // the key text.
    context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText().trim() }
}.getOrNull()

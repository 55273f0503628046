/*
 * Builds the Compose dialogs that write an app backup to a user-chosen file and read one back.
 * ExportBackupFlow collects the sections and a password typed twice, opens the system
 * create-document picker, and passes the result to AppBackup.export. ImportBackupFlow opens the
 * system file picker and checks the picked file with AppBackup.looksLikeBackup. It then shows
 * BackupPasswordDialog until AppBackup.read returns BackupContents, and after that RestoreDialog,
 * which calls AppBackup.restore. Each dialog keeps an isWorking flag while its coroutine runs: the
 * flag blocks confirm and dismiss and shows the Working progress row.
 */
package de.dalbevik.needafile.backup

import android.net.Uri
import android.provider.DocumentsContract
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.ContentDialog
import de.dalbevik.design.components.SecretTextField
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.errors.describeError
import de.dalbevik.needafile.transfer.TransferManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.backupDialogIcon
import unnamed.passwordDialogIcon

/**
 * Fragt das Passwort eines Backups ab und liest das Backup damit ein.
 */
@Composable
private fun BackupPasswordDialog(
    uri: Uri,
    onOpened: (BackupContents) -> Unit,
    onDismiss: () -> Unit,
) {
    // The scope belongs to this dialog's composition, so a read still running when the dialog
    // leaves composition is cancelled.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // The password and flags use remember, not rememberSaveable, so they start empty again after
    // the activity is recreated.
    var password by remember { androidx.compose.runtime.mutableStateOf("") }
    var isWorking by remember { androidx.compose.runtime.mutableStateOf(false) }

    // Ein falsches Passwort ist ein Ergebnis, kein Fehler: Man tippt es nochmal.
    var isWrong by remember { androidx.compose.runtime.mutableStateOf(false) }

    val focusRequester = remember { FocusRequester() }

    // open() is reached from both the confirm button and the keyboard Done action, so it must stop
    // repeated calls on its own.
    fun open() {
        // The isWorking check stops a second read from starting if Done and confirm both fire
        // before the first read finishes.
        if (password.isEmpty() || isWorking) return
        isWorking = true
        scope.launch {
            try {
                // A fresh CharArray is built on every attempt. In ImportBackupFlow, onOpened
                // stores the contents, which swaps this dialog for RestoreDialog.
                onOpened(AppBackup.read(context, uri, password.toCharArray()))
            } catch (e: CancellationException) {
                // Cancellation is rethrown first, because otherwise the generic Exception branch
                // would show it as an error toast and close the flow.
                throw e
            } catch (e: BackupException) {
                isWorking = false
                // A wrong password is recognised only by its message resource id. The dialog stays
                // open with isWorking reset, so the user can type the password again.
                if (e.messageRes == R.string.backup_error_wrong_password) {
                    isWrong = true
                } else {
                    // Any other backup failure ends the whole import flow after the toast.
                    toast(context, describeError(context, e))
                    onDismiss()
                }
            } catch (e: Exception) {
                toast(context, describeError(context, e))
                onDismiss()
            }
        }
    }

    // The Unit key runs this once when the dialog enters composition, so the password field gets
    // focus right away.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    ContentDialog(
        title = stringResource(R.string.backup_open_title),
        confirmText = stringResource(R.string.backup_open),
        onConfirm = ::open,
        onDismiss = { if (!isWorking) onDismiss() },
        confirmEnabled = password.isNotEmpty() && !isWorking,
        icon = passwordDialogIcon(),
    ) {
        Text(stringResource(R.string.backup_open_message))
        Spacer(Modifier.height(12.dp))
        // Any edit clears isWrong, so the wrong-password hint goes away as soon as the user starts
        // typing again.
        SecretTextField(
            value = password,
            onValueChange = {
                password = it
                isWrong = false
            },
            label = stringResource(R.string.backup_password),
            supportingText = if (isWrong) stringResource(R.string.backup_error_wrong_password) else null,
            modifier = Modifier.focusRequester(focusRequester),
            onDone = ::open,
        )
        if (isWorking) Working(R.string.backup_reading)
    }
}

/**
 * Erzeugt ein Backup: welche Teile, ein Passwort, und der Speicherort.
 */
@Composable
fun ExportBackupFlow(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val resources = LocalResources.current
    val scope = rememberCoroutineScope()

    // Every section starts selected. A snapshot list is used so that SectionChoice can add and
    // remove entries and trigger recomposition.
    val sections = remember { mutableStateListOf(*BackupSection.entries.toTypedArray()) }
    var password by remember { androidx.compose.runtime.mutableStateOf("") }
    var repeat by remember { androidx.compose.runtime.mutableStateOf("") }
    var isWorking by remember { androidx.compose.runtime.mutableStateOf(false) }

    val createFile = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument(BACKUP_MIME_TYPE),
    ) { destination ->
        if (destination == null) return@rememberLauncherForActivityResult

        // Ohne gueltiges Passwort wird die eben angelegte Datei wieder entfernt.
        if (password.length < MIN_PASSWORD_LENGTH) {
            // The picker result arrives after the confirm button was checked, so the length rule
            // is checked again here. A failed delete is ignored by runCatching.
            runCatching {
                DocumentsContract.deleteDocument(context.contentResolver, destination)
            }
            return@rememberLauncherForActivityResult
        }

        // isWorking is set before launching, so from here on the dialog ignores dismiss and keeps
        // confirm disabled.
        isWorking = true
        scope.launch {
            try {
                // toSet() takes a copy of the selection at this moment, so later checkbox changes
                // do not affect the running export.
                AppBackup.export(context, sections.toSet(), password.toCharArray(), destination)
                toast(context, R.string.backup_exported)
                // The dialog closes only after success. On failure it stays open with the same
                // inputs, so the user can try again.
                onDismiss()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                isWorking = false
                toast(context, describeError(context, e))
            }
        }
    }

    // Both hints appear only once their field holds text. For example, password "abc" gives
    // tooShort true (3 < 8), while an empty password gives false.
    val mismatch = repeat.isNotEmpty() && repeat != password
    val tooShort = password.isNotEmpty() && password.length < MIN_PASSWORD_LENGTH

    // Locale.ROOT keeps the date digits in the file name the same whatever the device language;
    // the name also includes the brand name string.
    ContentDialog(
        title = stringResource(R.string.backup_export),
        confirmText = stringResource(R.string.backup_next),
        onConfirm = {
            val fileName = resources.getString(
                R.string.backup_file_name,
                resources.getString(R.string.brand_name),
                SimpleDateFormat(FILE_DATE_PATTERN, Locale.ROOT).format(Date()),
            )
            createFile.launch(fileName)
        },
        onDismiss = { if (!isWorking) onDismiss() },
        confirmEnabled =
            sections.isNotEmpty() &&
                password.length >= MIN_PASSWORD_LENGTH &&
                repeat == password &&
                !isWorking,
        icon = backupDialogIcon(),
    ) {
        // SectionChoice writes straight into sections, so the confirm check's
        // sections.isNotEmpty() follows the checkboxes.
        SectionChoice(sections = BackupSection.entries, selected = sections, enabled = !isWorking)
        Spacer(Modifier.height(12.dp))
        Text(
            stringResource(R.string.backup_export_password_hint),
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(8.dp))
        SecretTextField(
            value = password,
            onValueChange = { password = it },
            label = stringResource(R.string.backup_password),
            supportingText = if (tooShort) {
                stringResource(R.string.backup_password_too_short, MIN_PASSWORD_LENGTH)
            } else {
                null
            },
        )
        SecretTextField(
            value = repeat,
            onValueChange = { repeat = it },
            label = stringResource(R.string.backup_password_repeat),
            supportingText = if (mismatch) stringResource(R.string.backup_password_mismatch) else null,
        )
        if (isWorking) Working(R.string.backup_exporting)
    }
}

/**
 * Uebernimmt ein Backup: Datei waehlen, Passwort eingeben, dann pruefen, was zurueckgespielt werden soll.
 */
@Composable
fun ImportBackupFlow(onDismiss: () -> Unit, onRestored: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // hasAsked survives recreation, so the file picker is not opened a second time after a
    // configuration change.
    var hasAsked by rememberSaveable { androidx.compose.runtime.mutableStateOf(false) }

    /** Die gewaehlte Datei, sobald sie als Backup erkannt ist. */
    var source by rememberSaveable { androidx.compose.runtime.mutableStateOf<Uri?>(null) }

    /** null: Passwort wird noch abgefragt. */
    var contents by remember { androidx.compose.runtime.mutableStateOf<BackupContents?>(null) }

    // Cancelling the picker returns null, which closes the whole import flow.
    val openFile = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { picked ->
        if (picked == null) return@rememberLauncherForActivityResult onDismiss()
        scope.launch {
            // The check runs in a coroutine, and source is set only for files that pass it;
            // otherwise a toast is shown and the flow ends.
            if (AppBackup.looksLikeBackup(context, picked)) {
                source = picked
            } else {
                toast(context, R.string.backup_error_not_a_backup)
                onDismiss()
            }
        }
    }

    // The effect can run again when this composable re-enters composition; hasAsked is what keeps
    // the picker from launching more than once.
    LaunchedEffect(Unit) {
        if (!hasAsked) {
            hasAsked = true
            // Jeder Dateityp ist erlaubt; ob es ein Backup ist, wird nach der Auswahl geprueft.
            openFile.launch(arrayOf("*/*"))
        }
    }

    // Until a file is recognised, nothing is drawn; only the system picker is on screen.
    val chosen = source ?: return
    val loaded = contents
    // First the password is asked for, then the restore choice; the two dialogs are never shown
    // together.
    if (loaded == null) {
        BackupPasswordDialog(uri = chosen, onOpened = { contents = it }, onDismiss = onDismiss)
    } else {
        RestoreDialog(contents = loaded, onDismiss = onDismiss, onRestored = onRestored)
    }
}

/**
 * Fragt, was aus dem Backup zurueckgespielt werden soll.
 */
@Composable
private fun RestoreDialog(
    contents: BackupContents,
    onDismiss: () -> Unit,
    onRestored: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Only the sections the backup actually contains are offered, and all of them start selected.
    val sections = remember { mutableStateListOf(*contents.sections.toTypedArray()) }
    var isWorking by remember { androidx.compose.runtime.mutableStateOf(false) }

    fun restore() {
        // Solange eine Uebertragung laeuft, werden keine Server zurueckgespielt.
        if (BackupSection.SERVERS in sections && TransferManager.isRunning) {
            toast(context, R.string.backup_transfer_running)
            return
        }

        isWorking = true
        scope.launch {
            try {
                // toSet() takes a copy of the selection at this moment, so checkbox changes during
                // the restore have no effect on it.
                AppBackup.restore(context, contents, sections.toSet())
                toast(context, R.string.backup_restored)
                // The dialog is dismissed before onRestored runs, and that order holds only after
                // a successful restore.
                onDismiss()
                onRestored()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                isWorking = false
                toast(context, describeError(context, e))
            }
        }
    }

    // destructive marks the confirm action as one that overwrites current data, matching the red
    // warning below.
    ContentDialog(
        title = stringResource(R.string.backup_restore_title),
        confirmText = stringResource(R.string.backup_restore),
        onConfirm = ::restore,
        onDismiss = { if (!isWorking) onDismiss() },
        confirmEnabled = sections.isNotEmpty() && !isWorking,
        destructive = true,
        icon = backupDialogIcon(),
    ) {
        // A created value of zero or less hides the line; otherwise it is read as epoch
        // milliseconds and formatted for the device locale.
        if (contents.created > 0) {
            // Zeigt, von wann das Backup stammt.
            val created = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                .format(Date(contents.created))
            Text(
                stringResource(
                    R.string.backup_restore_created,
                    created,
                    contents.appVersion,
                ),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(8.dp))
        }
        // For the server section the subtitle shows the number of servers in the backup; every
        // other section falls back to its own summary string.
        SectionChoice(sections = contents.sections, selected = sections, enabled = !isWorking, summary = { section ->
            if (section == BackupSection.SERVERS) {
                pluralStringResource(
                    R.plurals.backup_server_count,
                    contents.serverCount,
                    contents.serverCount,
                )
            } else {
                null
            }
        })
        Spacer(Modifier.height(12.dp))
        Text(
            stringResource(R.string.backup_restore_warning),
            color = MaterialTheme.colorScheme.error,
        )
        if (isWorking) Working(R.string.backup_restoring)
    }
}

/**
 * Draws one toggleable row per entry in sections. A row counts as checked when its section is in
 * selected, and toggling adds or removes it there, so the caller's list always holds the current
 * choice.
 */
@Composable
private fun SectionChoice(
    sections: List<BackupSection>,
    selected: MutableList<BackupSection>,
    enabled: Boolean,
    summary: @Composable (BackupSection) -> String? = { null },
) {
    sections.forEach { section ->
        val included = selected.contains(section)

        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.medium)
                .toggleable(value = included, enabled = enabled, role = Role.Checkbox) { checked ->
                    if (checked) selected.add(section) else selected.remove(section)
                }
                .padding(vertical = 4.dp),
        ) {
            // onCheckedChange is null, so the Checkbox only shows the state and leaves clicks to
            // the row's toggleable.
            Checkbox(
                checked = included,
                onCheckedChange = null,
                modifier = Modifier.padding(12.dp),
                enabled = enabled,
            )
            Column {
                Text(stringResource(section.label), style = MaterialTheme.typography.bodyLarge)
                Text(
                    text = summary(section) ?: stringResource(section.summary),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Adds a status text and an indeterminate progress bar to the end of a dialog while its coroutine
 * is running.
 */
@Composable
private fun Working(@StringRes label: Int) {
    Spacer(Modifier.height(16.dp))
    Text(stringResource(label), style = MaterialTheme.typography.bodyMedium)
    Spacer(Modifier.height(8.dp))
    LinearProgressIndicator(modifier = Modifier.fillMaxWidth().clip(CircleShape))
}

/** Datumsmuster im Dateinamen des Backups. */
private const val FILE_DATE_PATTERN = "yyyy-MM-dd"

/**
 * A generic binary type is handed to the create-document picker as the backup file's type.
 */
private const val BACKUP_MIME_TYPE = "application/octet-stream"

/**
 * This one limit drives the export confirm check, the too-short hint and its text, and the second
 * check made when the picker returns.
 */
private const val MIN_PASSWORD_LENGTH = 8

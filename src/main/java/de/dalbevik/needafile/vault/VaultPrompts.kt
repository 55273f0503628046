/*
 * Compose dialogs that unlock a vault with its password or a saved fingerprint, create a vault,
 * change or reset its password, and show its recovery key. Each dialog keeps its input, error text
 * and busy flag in remembered state. Each runs its vault operation on Dispatchers.IO in a
 * coroutine from rememberCoroutineScope and turns failures into text through describeError. While
 * the busy flag is set, confirming and dismissing are blocked. The shared helpers
 * newPasswordErrors and NewPasswordFields apply the same new-password rules in three dialogs, and
 * withVaultStorage opens storage for one operation and closes it afterwards. Vault creation and
 * the key display both end in RecoveryKeyDialog.
 */
package de.dalbevik.needafile.vault

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.PersistableBundle
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Fingerprint
import androidx.compose.material.icons.outlined.Key
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Password
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.ContentDialog
import de.dalbevik.design.components.SecretTextField
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.errors.describeError
import de.dalbevik.needafile.remote.RemoteFileSystem
import de.dalbevik.needafile.remote.buildRemotePath
import de.dalbevik.needafile.remote.isRemotePath
import de.dalbevik.needafile.remote.remoteServerId
import de.dalbevik.needafile.remote.remoteServerPath
import de.dalbevik.needafile.transfer.TransferManager
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Caps how many unrecognised recovery-key words the reset dialog lists under the field; any words
 * beyond this are not named.
 */
private const val MAX_SHOWN_WORDS = 3
/**
 * The Android ClipDescription extra key for marking clipboard content as sensitive, so the system
 * clipboard preview hides it.
 */
private const val EXTRA_IS_SENSITIVE = "android.content.extra.IS_SENSITIVE"

/** Asks for the vault password or a saved fingerprint and opens the vault at [location]. */
@Composable
fun VaultUnlockPrompt(
    location: String,
    onUnlocked: () -> Unit,
    onCancel: () -> Unit,
    onForgotPassword: () -> Unit,
) {
    // Without a BaseActivity the prompt draws nothing and never calls any of its callbacks.
    val activity = LocalActivity.current as? BaseActivity ?: return
    val scope = rememberCoroutineScope()
    val name = vaultName(location)
    var password by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    var isBusy by remember { mutableStateOf(false) }
    // Remembered so that biometric availability is checked once per composition, not on every
    // recomposition.
    val biometricsAvailable = remember { VaultBiometrics.isAvailable(activity) }
    // A fingerprint counts only if biometrics are available and the stored entry says one was
    // saved; a missing store entry gives false.
    var hasFingerprint by remember {
        mutableStateOf(biometricsAvailable && VaultStore.get(activity, location)?.hasFingerprint == true)
    }
    var rememberFingerprint by remember { mutableStateOf(false) }
    // With a saved fingerprint the form starts hidden, and the biometric prompt launched below
    // comes first.
    var showForm by remember { mutableStateOf(!hasFingerprint) }
    val focusRequester = remember { FocusRequester() }

    // Opens the vault on the IO dispatcher. On success, a typed password may first be saved behind
    // the fingerprint, and onUnlocked then runs only from the save callback. On a wrong password,
    // the fingerprint path drops the stale saved entry, while the typed path only reports the
    // error.
    fun unlock(value: String, fromFingerprint: Boolean) {
        isBusy = true
        error = null
        scope.launch {
            try {
                withContext(Dispatchers.IO) { VaultSessions.unlock(activity, location, value) }
                isBusy = false
                // Only a password typed with the box ticked is saved; a value that came from the
                // fingerprint is already stored.
                if (rememberFingerprint && !fromFingerprint) {
                    VaultBiometrics.save(activity, location, value) { onUnlocked() }
                } else {
                    onUnlocked()
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope, for example when the dialog leaves
                // composition, is not shown as an error by the generic catch below.
                throw e
            } catch (e: VaultPasswordException) {
                isBusy = false
                error = if (fromFingerprint) {
                    // The saved password no longer opens the vault.
                    VaultBiometrics.forget(activity, location)
                    hasFingerprint = false
                    showForm = true
                    activity.getString(R.string.vault_fingerprint_outdated)
                } else {
                    activity.getString(R.string.vault_wrong_password)
                }
            } catch (e: Exception) {
                isBusy = false
                // The form is forced visible so the error can be read even when the unlock began
                // from a fingerprint with the form hidden.
                showForm = true
                error = describeError(activity, e)
            }
        }
    }

    // Hides the form while the system biometric prompt is up, and remembers whether the form was
    // showing so a cancel can return to the right place. For example, an automatic fingerprint
    // start has the form hidden, so cancelling calls onCancel and closes the prompt. Starting from
    // the button has the form showing, so cancelling brings the form back.
    fun useFingerprint() {
        val wasShowingForm = showForm
        showForm = false
        VaultBiometrics.load(activity, location, { value -> unlock(value, true) }) { failure ->
            when (failure) {
                VaultBiometrics.Failure.CANCELLED ->
                    if (wasShowingForm) showForm = true else onCancel()
                // The saved key can no longer be used. Clearing hasFingerprint also removes the
                // fingerprint button and offers the remember checkbox again.
                VaultBiometrics.Failure.INVALIDATED -> {
                    hasFingerprint = false
                    error = activity.getString(R.string.vault_fingerprint_invalidated)
                    showForm = true
                }
                VaultBiometrics.Failure.USE_PASSWORD,
                VaultBiometrics.Failure.ERROR -> showForm = true
            }
        }
    }

    // Guarded because the keyboard's Done action can fire even while the confirm button is
    // disabled.
    fun confirm() {
        if (password.isNotEmpty() && !isBusy) {
            unlock(password, false)
        }
    }

    // Keyed on Unit, so the automatic fingerprint attempt happens only once, on first composition.
    LaunchedEffect(Unit) {
        if (hasFingerprint) useFingerprint()
    }
    // Keyed on showForm, so focus moves to the password field each time the form appears.
    // runCatching swallows a failing requestFocus, for example when the field is not attached yet.
    LaunchedEffect(showForm) {
        if (showForm) runCatching { focusRequester.requestFocus() }
    }

    // Without the form, nothing is drawn while the system prompt is up; only the unlock after a
    // fingerprint shows a busy dialog.
    if (!showForm) {
        // A fingerprint unlock is running without the password form.
        if (isBusy) {
            // It has an empty dismiss handler and no buttons, so it cannot be closed while the
            // unlock runs.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {},
                icon = { Icon(Icons.Outlined.Fingerprint, contentDescription = null) },
                title = { Text(stringResource(R.string.vault_unlock_title)) },
                text = { BusyRow(stringResource(R.string.vault_unlocking)) },
                shape = MaterialTheme.shapes.extraLarge,
            )
        }
        return
    }

    ContentDialog(
        title = stringResource(R.string.vault_unlock_title),
        confirmText = stringResource(R.string.vault_unlock),
        onConfirm = ::confirm,
        onDismiss = { if (!isBusy) onCancel() },
        confirmEnabled = password.isNotEmpty() && !isBusy,
        icon = Icons.Outlined.Lock,
    ) {
        Text(stringResource(R.string.vault_unlock_message, name))
        Spacer(Modifier.height(12.dp))
        SecretTextField(
            value = password,
            onValueChange = {
                password = it
                error = null
            },
            label = stringResource(R.string.password),
            modifier = Modifier.focusRequester(focusRequester),
            error = error,
            onDone = ::confirm,
        )
        // Offered only when the device supports biometrics and no fingerprint is saved for this
        // vault yet.
        if (biometricsAvailable && !hasFingerprint) {
            CheckRow(
                rememberFingerprint,
                stringResource(R.string.vault_remember_fingerprint),
                { rememberFingerprint = it },
            )
        }
        if (isBusy) {
            BusyRow(stringResource(R.string.vault_unlocking))
        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = onForgotPassword, enabled = !isBusy) {
                Text(stringResource(R.string.vault_forgot_password))
            }
            // The fingerprint button appears only while a usable saved fingerprint exists, and it
            // is disabled during an unlock.
            if (hasFingerprint) {
                TextButton(onClick = ::useFingerprint, enabled = !isBusy) {
                    Text(stringResource(R.string.vault_use_fingerprint))
                }
            }
        }
    }
}

/** Asks for a name and password and creates a new vault folder in [parentPath]. */
@Composable
fun CreateVaultDialog(
    parentPath: String,
    validateName: (String) -> String?,
    onCreated: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val activity = LocalActivity.current as? BaseActivity ?: return
    val scope = rememberCoroutineScope()
    var name by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var repeated by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    var isBusy by remember { mutableStateOf(false) }
    // Holds the new vault's path and recovery key once creation succeeded; becoming non-null
    // switches this dialog to the key display.
    var created by remember { mutableStateOf<Pair<String, String>?>(null) }
    // validateName runs only for non-blank names, so an empty field shows no error but still
    // blocks creation through canCreate.
    val nameError = name.takeUnless { it.isBlank() }?.let { validateName(it) }
    val errors = newPasswordErrors(password, repeated)

    // Once created, the recovery key must be confirmed before the vault is handed on.
    val result = created
    if (result != null) {
        val (path, recoveryKey) = result
        // Confirmation is required, so onCreated receives the path only after the user ticked that
        // the key was saved.
        RecoveryKeyDialog(recoveryKey, true) { onCreated(path) }
        return
    }

    // Every condition must hold: a non-blank valid name, a complete new password and no running
    // creation.
    val canCreate = name.isNotBlank() && nameError == null && errors.isComplete && !isBusy

    // Runs createVault on IO. Success stores the result in created, which makes the next
    // composition show the recovery key. The finally block clears isBusy on both success and
    // failure.
    fun create() {
        isBusy = true
        error = null
        scope.launch {
            try {
                created = withContext(Dispatchers.IO) {
                    createVault(activity, parentPath, name, password)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error = describeError(activity, e)
            } finally {
                isBusy = false
            }
        }
    }

    ContentDialog(
        title = stringResource(R.string.vault_create_title),
        confirmText = stringResource(R.string.create),
        onConfirm = { if (canCreate) create() },
        onDismiss = { if (!isBusy) onDismiss() },
        confirmEnabled = canCreate,
        icon = Icons.Outlined.Lock,
    ) {
        Text(stringResource(R.string.vault_create_message))
        Spacer(Modifier.height(12.dp))
        OutlinedTextField(
            value = name,
            onValueChange = { name = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.vault_name)) },
            supportingText = if (nameError != null) {
                { Text(nameError) }
            } else {
                null
            },
            isError = nameError != null,
            singleLine = true,
        )
        NewPasswordFields(password, repeated, errors, { password = it }, { repeated = it })
        Text(
            stringResource(R.string.vault_password_warning),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        if (isBusy) {
            BusyRow(stringResource(R.string.vault_creating))
        }
        error?.let { ErrorText(it) }
    }
}

/** Changes the password of the vault at [location] after checking the old one. */
@Composable
fun ChangeVaultPasswordDialog(
    location: String,
    onChanged: () -> Unit,
    onDismiss: () -> Unit,
) {
    val activity = LocalActivity.current as? BaseActivity ?: return
    val scope = rememberCoroutineScope()
    // The state holders are kept as objects, not only as delegated vars, because they are passed
    // on to changeVaultPasswordDialogChange, which can then read and write the same state from the
    // coroutine.
    val oldPasswordState = remember { mutableStateOf("") }
    var oldPassword by oldPasswordState
    val passwordState = remember { mutableStateOf("") }
    var password by passwordState
    var repeated by remember { mutableStateOf("") }
    val errorState = remember { mutableStateOf<String?>(null) }
    var error by errorState
    val busyState = remember { mutableStateOf(false) }
    var isBusy by busyState
    val errors = newPasswordErrors(password, repeated)
    // Needs a non-empty old password, a new password of at least eight characters that matches its
    // repetition, and no change in progress.
    val canChange = oldPassword.isNotEmpty() && errors.isComplete && !isBusy

    // Sets the busy flag and clears the old error before launching, so the button disables at
    // once. The launched call receives the live states rather than copies of their values.
    fun change() {
        isBusy = true
        error = null
        scope.launch { changeVaultPasswordDialogChange(activity, location, oldPasswordState, passwordState, errorState, busyState, onChanged) }
    }

    ContentDialog(
        title = stringResource(R.string.vault_change_password),
        confirmText = stringResource(R.string.vault_change_password),
        onConfirm = { if (canChange) change() },
        onDismiss = { if (!isBusy) onDismiss() },
        confirmEnabled = canChange,
        icon = Icons.Outlined.Password,
    ) {
        SecretTextField(
            value = oldPassword,
            onValueChange = { oldPassword = it },
            label = stringResource(R.string.vault_old_password),
        )
        NewPasswordFields(password, repeated, errors, { password = it }, { repeated = it })
        if (isBusy) {
            BusyRow(stringResource(R.string.vault_changing_password))
        }
        error?.let { ErrorText(it) }
    }
}

/** Sets a new password for the vault at [location] using its recovery key. */
@Composable
fun ResetVaultPasswordDialog(
    location: String,
    onReset: () -> Unit,
    onDismiss: () -> Unit,
) {
    val activity = LocalActivity.current as? BaseActivity ?: return
    val scope = rememberCoroutineScope()
    var recoveryKey by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var repeated by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    var isBusy by remember { mutableStateOf(false) }
    val errors = newPasswordErrors(password, repeated)
    // Splits on runs of whitespace, drops the empty pieces that leading or trailing spaces
    // produce, and keeps the tokens that RecoveryKey.INSTANCE.isWord rejects. For example, "  one
    // two " splits to "", "one", "two", "", and only "one" and "two" are checked.
    val unknownWords = recoveryKey.split(Regex("\\s+"))
        .filter { it.isNotEmpty() && !RecoveryKey.INSTANCE.isWord(it) }
    // A reset is allowed only when every typed token is a known word and the new password rules
    // are met.
    val canReset = recoveryKey.isNotBlank() && unknownWords.isEmpty() && errors.isComplete && !isBusy

    fun reset() {
        isBusy = true
        error = null
        scope.launch {
            try {
                // The storage is opened only for resetPassword and closed again afterwards, even
                // if the reset throws.
                withContext(Dispatchers.IO) {
                    withVaultStorage(activity, location) {
                        VaultAccess.resetPassword(it, recoveryKey, password)
                    }
                }
                activity.toast(R.string.vault_password_reset_done)
                onReset()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // isBusy is cleared only on failure, so the inputs stay locked after a successful
                // reset has been reported.
                error = describeError(activity, e)
                isBusy = false
            }
        }
    }

    ContentDialog(
        title = stringResource(R.string.vault_reset_title),
        confirmText = stringResource(R.string.vault_reset_title),
        onConfirm = { if (canReset) reset() },
        onDismiss = { if (!isBusy) onDismiss() },
        confirmEnabled = canReset,
        icon = Icons.Outlined.Key,
    ) {
        Text(stringResource(R.string.vault_reset_message))
        Spacer(Modifier.height(12.dp))
        // Null when every word is known, which leaves the field without supporting text.
        val shownWords = unknownWords.takeIf { it.isNotEmpty() }
        OutlinedTextField(
            value = recoveryKey,
            onValueChange = { recoveryKey = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.vault_recovery_key)) },
            supportingText = if (shownWords != null) {
                {
                    Text(
                        stringResource(
                            R.string.vault_recovery_key_unknown_words,
                            shownWords.take(MAX_SHOWN_WORDS).joinToString(", "),
                        )
                    )
                }
            } else {
                null
            },
            isError = unknownWords.isNotEmpty(),
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Password,
            ),
            minLines = 3,
        )
        NewPasswordFields(password, repeated, errors, { password = it }, { repeated = it })
        if (isBusy) {
            BusyRow(stringResource(R.string.vault_resetting_password))
        }
        error?.let { ErrorText(it) }
    }
}

/** Shows the recovery key of the vault at [location] once its password was entered. */
@Composable
fun ShowRecoveryKeyDialog(location: String, onDismiss: () -> Unit) {
    val activity = LocalActivity.current as? BaseActivity ?: return
    // Null until the password check returns the key; afterwards the key dialog replaces the
    // password dialog.
    var recoveryKey by remember { mutableStateOf<String?>(null) }
    val key = recoveryKey
    if (key != null) {
        // No confirmation is required here, so the key view can be dismissed at any time.
        RecoveryKeyDialog(key, false, onDismiss)
        return
    }
    // The check runs on IO inside PasswordCheckDialog, and withVaultStorage closes the storage
    // once the key has been read.
    PasswordCheckDialog(
        title = stringResource(R.string.vault_show_recovery_key),
        message = stringResource(R.string.vault_show_recovery_key_message),
        confirmText = stringResource(R.string.vault_show_key),
        onDismiss = onDismiss,
        check = { password ->
            withVaultStorage(activity, location) { VaultAccess.recoveryKey(it, password) }
        },
        onChecked = { recoveryKey = it },
    )
}

/**
 * Shows [key] for copying. With [requireConfirmation] the dialog can only be
 * closed after the user confirmed having saved it.
 */
@Composable
fun RecoveryKeyDialog(key: String, requireConfirmation: Boolean, onDone: () -> Unit) {
    val context = LocalContext.current
    // Starts confirmed when no confirmation is needed, so Done is enabled at once.
    var confirmed by remember { mutableStateOf(!requireConfirmation) }
    ContentDialog(
        title = stringResource(R.string.vault_recovery_key_title),
        confirmText = stringResource(R.string.vault_done),
        onConfirm = { if (confirmed) onDone() },
        onDismiss = { if (!requireConfirmation) onDone() },
        confirmEnabled = confirmed,
        cancelText = null,
        icon = Icons.Outlined.Key,
    ) {
        Text(stringResource(R.string.vault_recovery_key_message))
        Spacer(Modifier.height(12.dp))
        // Lets the user select the key by hand as well as copy it with the button.
        SelectionContainer {
            Text(
                key,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colorScheme.surfaceContainerLow)
                    .padding(12.dp),
                fontFamily = FontFamily.Monospace,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Spacer(Modifier.height(8.dp))
        OutlinedButton(onClick = { copySecret(context, key) }) {
            Text(stringResource(R.string.copy))
        }
        // The checkbox appears only when confirmation is required; otherwise confirmed is already
        // true.
        if (requireConfirmation) {
            CheckRow(
                confirmed,
                stringResource(R.string.vault_recovery_key_confirm),
                { confirmed = it },
            )
        }
    }
}

/** Asks for the vault password, runs [check] with it off the main thread and passes the result on. */
@Composable
private fun <T> PasswordCheckDialog(
    title: String,
    message: String,
    confirmText: String,
    onDismiss: () -> Unit,
    check: (String) -> T,
    onChecked: (T) -> Unit,
) {
    val activity = LocalActivity.current as? BaseActivity ?: return
    val scope = rememberCoroutineScope()
    var password by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    var isBusy by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        runCatching { focusRequester.requestFocus() }
    }

    // Runs check on IO. onChecked then runs back on the scope's context after withContext returns,
    // and an exception thrown by either is shown as the field error.
    fun confirm() {
        if (password.isEmpty() || isBusy) return
        isBusy = true
        error = null
        scope.launch {
            try {
                onChecked(withContext(Dispatchers.IO) { check(password) })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error = describeError(activity, e)
            } finally {
                // Cleared after both success and failure, so the dialog becomes usable again if it
                // stays on screen.
                isBusy = false
            }
        }
    }

    ContentDialog(
        title = title,
        confirmText = confirmText,
        onConfirm = ::confirm,
        onDismiss = { if (!isBusy) onDismiss() },
        confirmEnabled = password.isNotEmpty() && !isBusy,
        icon = Icons.Outlined.Key,
    ) {
        Text(message)
        Spacer(Modifier.height(12.dp))
        SecretTextField(
            value = password,
            onValueChange = {
                password = it
                error = null
            },
            label = stringResource(R.string.password),
            modifier = Modifier.focusRequester(focusRequester),
            error = error,
            onDone = ::confirm,
        )
        if (isBusy) {
            BusyRow(stringResource(R.string.vault_checking_password))
        }
    }
}

/**
 * Draws the new-password and repeat fields. The caller owns both values and the errors from
 * newPasswordErrors, so the same rules apply in the create, change and reset dialogs.
 */
@Composable
private fun NewPasswordFields(
    password: String,
    repeated: String,
    errors: NewPasswordErrors,
    onPasswordChange: (String) -> Unit,
    onRepeatedChange: (String) -> Unit,
) {
    SecretTextField(
        value = password,
        onValueChange = onPasswordChange,
        label = stringResource(R.string.vault_new_password),
        error = errors.password,
    )
    SecretTextField(
        value = repeated,
        onValueChange = onRepeatedChange,
        label = stringResource(R.string.vault_repeat_password),
        error = errors.repeated,
    )
}

/** Inline errors and validity for a new password and its repetition; no error while a field is empty. */
@Composable
private fun newPasswordErrors(password: String, repeated: String): NewPasswordErrors {
    // Eight characters is the minimum length, and the same number is passed as both the plural
    // count and the format argument below.
    val tooShort = password.length < 8
    val matches = repeated == password
    val passwordError = if (password.isNotEmpty() && tooShort) {
        pluralStringResource(R.plurals.vault_password_too_short, 8, 8)
    } else {
        null
    }
    // A mismatch is reported only once something has been typed in the repeat field.
    val repeatedError = if (repeated.isNotEmpty() && !matches) {
        stringResource(R.string.vault_passwords_differ)
    } else {
        null
    }
    // The result is complete only when the password is long enough and matches. For example, two
    // empty fields show no errors but are still incomplete, "abc" shows the length error, and
    // "abcdefgh" typed twice is complete.
    return NewPasswordErrors(passwordError, repeatedError, !tooShort && matches)
}

/**
 * The whole row is toggleable. The Checkbox has a null callback, so a tap goes only through the
 * row and toggles the value once.
 */
@Composable
private fun CheckRow(checked: Boolean, label: String, onCheckedChange: (Boolean) -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .toggleable(value = checked, role = Role.Checkbox, onValueChange = onCheckedChange)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = checked, onCheckedChange = null, modifier = Modifier.padding(12.dp))
        Text(label, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * A small spinner with a label, shown while a dialog's operation is running.
 */
@Composable
private fun BusyRow(text: String) {
    Row(Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        Spacer(Modifier.width(12.dp))
        Text(text, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Error text for the dialogs that have no field of their own to show it, in the theme's error
 * color.
 */
@Composable
private fun ErrorText(text: String) {
    Text(
        text,
        modifier = Modifier.padding(top = 8.dp),
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** Copies [secret] to the clipboard, marked as sensitive so it is not shown in previews. */
private fun copySecret(context: Context, secret: String) {
    // The clip is labelled with the recovery key's string resource; the secret itself is the clip
    // text.
    val clip = ClipData.newPlainText(context.getString(R.string.vault_recovery_key), secret)
    clip.description.extras = PersistableBundle().apply {
        putBoolean(EXTRA_IS_SENSITIVE, true)
    }
    // getSystemService can return null, in which case the clip is not set.
    context.getSystemService(ClipboardManager::class.java)
        ?.setPrimaryClip(clip)
    context.toast(R.string.vault_recovery_key_copied)
}

/**
 * Opens the vault storage for the location and closes it in finally, whether block returns or
 * throws. Whatever block returns therefore must not rely on the storage staying open.
 */
private fun <T> withVaultStorage(context: Context, location: String, block: (VaultStorage) -> T): T {
    val storage = VaultSessions.storageFor(context, location)
    try {
        return block(storage)
    } finally {
        storage.close()
    }
}

/** [withVaultStorage] on an activity, as the password dialogs' actions call it. */
@JvmName("withVaultStorageOf")
internal fun <T> Context.withVaultStorage(location: String, block: (VaultStorage) -> T): T =
    withVaultStorage(this, location, block)

/** [createVault] from an activity, as the create dialog's action calls it. */
fun BaseActivity.createVault(parentPath: String, name: String, password: String): Pair<String, String> =
    createVault(this, parentPath, name, password)

/**
 * Creates the folder [name] in [parentPath], sets up a vault in it with [password]
 * and registers its session. Returns the vault path and its recovery key.
 */
private fun createVault(
    context: Context,
    parentPath: String,
    name: String,
    password: String,
): Pair<String, String> {
    // Assigned in exactly one of the two branches below, so both the remote and local paths fill
    // it.
    val path: String
    // Removes the folder again if setup fails.
    val discard: () -> Unit
    // Remote paths create the folder through the server's RemoteFileSystem; other paths are
    // treated as local files.
    if (parentPath.isRemotePath) {
        val fileSystem: RemoteFileSystem =
            TransferManager.getRemoteFileSystem(context, parentPath)
        // The returned server path is used both to build the app-level vault path and to delete
        // the folder again if setup fails.
        val created = fileSystem.createFolder(
            parentPath.remoteServerPath,
            name,
        )
        path = buildRemotePath(parentPath.remoteServerId, created)
        discard = { fileSystem.delete(listOf(created)) }
    } else {
        val create = File(parentPath, name)
        // An existing folder is refused rather than reused, and a failing mkdirs also throws, so
        // setup only ever starts in a freshly made folder.
        if (create.exists() || !create.mkdirs()) {
            throw IOException(context.getString(R.string.could_not_create_folder, create.path))
        }
        path = create.path
        discard = { create.deleteRecursively() }
    }
    // On success the storage is not closed: it is handed to the VaultFileSystem that is registered
    // as the session.
    val storage = VaultSessions.storageFor(context, path)
    try {
        val (vault, recoveryKey) = VaultAccess.create(storage, password)
        VaultSessions.register(context, path, VaultFileSystem(storage, vault))
        return path to recoveryKey
    } catch (e: Exception) {
        storage.close()
        // Deletion errors are swallowed so that the original setup exception is the one rethrown.
        runCatching { discard() }
        throw e
    }
}

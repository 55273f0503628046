package de.dalbevik.needafile.vault

import androidx.compose.runtime.MutableState
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.errors.describeError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Changes the vault password off the main thread. On failure the message goes to error and isBusy
 * is cleared so the dialog can be retried; on success isBusy is left as it is.
 */
internal suspend fun changeVaultPasswordDialogChange(activity: BaseActivity, location: String, oldPassword: MutableState<String>, password: MutableState<String>, error: MutableState<String?>, isBusy: MutableState<Boolean>, onChanged: () -> Unit) {
    try {
        withContext(Dispatchers.IO) {
            activity.withVaultStorage(location) { storage ->
                VaultAccess.changePassword(storage, oldPassword.value, password.value)
            }
        }
        // These steps run only after changePassword returned without throwing, so a failed change
        // never shows the toast or touches fingerprint data.
        activity.toast(R.string.vault_password_changed)
        onChanged()
        // Remove any fingerprint access that used the old password, then set it up
        // again for the new one when the vault has fingerprint unlock enabled.
        if (VaultStore.get(activity, location)?.hasFingerprint == true) {
            VaultBiometrics.forget(activity, location)
            VaultBiometrics.save(activity, location, password.value) {}
        }
    } catch (e: CancellationException) {
        // Cancellation is passed on, not shown as an error.
        throw e
    } catch (e: Exception) {
        // Any other exception stays in the dialog as text instead of ending the coroutine.
        error.value = activity.describeError(e)
        isBusy.value = false
    }
}

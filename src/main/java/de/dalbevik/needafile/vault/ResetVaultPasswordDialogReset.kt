package de.dalbevik.needafile.vault

import androidx.compose.runtime.MutableState
import de.dalbevik.needafile.base.BaseActivity

/**
 * Runs on the calling thread with no error handling, so a wrong recovery key throws before the
 * fingerprint data is removed or a session opens.
 */
private fun resetVaultPasswordDialogReset(activity: BaseActivity, location: String, recoveryKey: MutableState<String>, password: MutableState<String>) {
    activity.withVaultStorage(location) { storage ->
        VaultAccess.resetPassword(storage, recoveryKey.value, password.value)
    }
    // The fingerprint secret stored the old password, so it has to go. A new password
    // starts a fresh session straight away so the vault opens without asking again.
    VaultBiometrics.forget(activity, location)
    VaultSessions.unlock(activity, location, password.value)
}

/*
 * Holds the fingerprint path of the unlock prompt as a no-argument function object that passes
 * activity, location, scope and the shared form, busy, error and fingerprint states to
 * useVaultFingerprint.
 */
package de.dalbevik.needafile.vault

import androidx.compose.runtime.MutableState
import de.dalbevik.needafile.base.BaseActivity
import kotlinx.coroutines.CoroutineScope

private class VaultUnlockPromptFingerprintCallback(private val activity: BaseActivity, private val location: String, private val showForm: MutableState<Boolean>, private val scope: CoroutineScope, private val isBusy: MutableState<Boolean>, private val error: MutableState<String?>, private val onUnlocked: () -> Unit, private val rememberFingerprint: MutableState<Boolean>, private val hasFingerprint: MutableState<Boolean>, private val onCancel: () -> Unit) : () -> Unit {
    /**
     * Unlike the password confirm callback, this one carries onCancel and takes no password state.
     */
    override fun invoke() = useVaultFingerprint(activity, location, showForm, scope, isBusy, error, onUnlocked, rememberFingerprint, hasFingerprint, onCancel)
}

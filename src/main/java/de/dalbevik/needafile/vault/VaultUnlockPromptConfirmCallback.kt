/*
 * Bundles the unlock prompt's password, busy, error, fingerprint and form states with its scope,
 * activity, location and unlock callback into a no-argument function object that hands them all to
 * confirmVaultUnlock.
 */
package de.dalbevik.needafile.vault

import androidx.compose.runtime.MutableState
import de.dalbevik.needafile.base.BaseActivity
import kotlinx.coroutines.CoroutineScope

private class VaultUnlockPromptConfirmCallback(private val password: MutableState<String>, private val isBusy: MutableState<Boolean>, private val scope: CoroutineScope, private val error: MutableState<String?>, private val activity: BaseActivity, private val location: String, private val onUnlocked: () -> Unit, private val rememberFingerprint: MutableState<Boolean>, private val hasFingerprint: MutableState<Boolean>, private val showForm: MutableState<Boolean>) : () -> Unit {
    /**
     * Holders rather than snapshot values are forwarded, so every call works on the prompt's state
     * as it is then.
     */
    override fun invoke() = confirmVaultUnlock(password, isBusy, scope, error, activity, location, onUnlocked, rememberFingerprint, hasFingerprint, showForm)
}

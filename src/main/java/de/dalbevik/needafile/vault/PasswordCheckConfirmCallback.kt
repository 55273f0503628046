/*
 * Wraps password-check confirmation as a no-argument function object, so a caller can trigger
 * confirmPasswordCheck without holding the scope, states and callbacks itself.
 */
package de.dalbevik.needafile.vault

import androidx.compose.runtime.MutableState
import de.dalbevik.needafile.base.BaseActivity
import kotlinx.coroutines.CoroutineScope

private class PasswordCheckConfirmCallback(private val scope: CoroutineScope, private val password: MutableState<String>, private val isBusy: MutableState<Boolean>, private val error: MutableState<String?>, private val onChecked: (String) -> Unit, private val activity: BaseActivity, private val check: (String) -> Unit) : () -> Unit {
    /**
     * The MutableState holders themselves are passed on, so each call sees the values current at
     * that moment, not those at construction.
     */
    override fun invoke() = confirmPasswordCheck(scope, password, isBusy, error, onChecked, activity, check)
}

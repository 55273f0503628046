/*
 * Runs the check callback on the password state's value as read at call time.
 */
package de.dalbevik.needafile.vault

import androidx.compose.runtime.MutableState

private fun passwordCheckConfirmAction(check: (String) -> Unit, password: MutableState<String>) = check(password.value)

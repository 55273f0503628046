/*
 * Wraps the password callback and its Compose state as a plain () -> Unit, so invoking it hands
 * both to confirm.
 */
package de.dalbevik.needafile.archive

import androidx.compose.runtime.MutableState

internal class ArchivePasswordPromptConfirm(
    private val onPassword: (String) -> Unit,
    private val passwordDelegate: MutableState<String>,
) : () -> Unit {
    override operator fun invoke(): Unit = confirm(
        onPassword = onPassword,
        passwordDelegate = passwordDelegate,
    )
}

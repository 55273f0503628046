/*
 * HostKeyPromptKt (lowered Java) as CertificatePrompt.kt's TrustPrompt calls it.
 */
@file:JvmName("HostKeyPromptFaces")

package de.dalbevik.needafile.servers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import de.dalbevik.needafile.remote.HostKeyException
import unnamed.Composer
import unnamed.UnitCallback

/** The dialog for a [HostKeyException]: trusting the presented key stores it, then [onDismiss] and [onTrust] run. */
@Composable
fun HostKeyPrompt(e: HostKeyException, onTrust: () -> Unit, onDismiss: () -> Unit) {
    HostKeyPromptKt.HostKeyPrompt(e, UnitCallback<Unit> { onTrust() }, UnitCallback<Unit> { onDismiss() }, Composer.wrap(currentComposer), 0)
}

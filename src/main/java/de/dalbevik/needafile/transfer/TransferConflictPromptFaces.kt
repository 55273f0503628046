/*
 * The Kotlin face of the lowered TransferConflictPromptKt: the call FileDialogsKt makes, handed on
 * with the current composer wrapped.
 */
@file:JvmName("TransferConflictPromptFaces")

package de.dalbevik.needafile.transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import unnamed.Composer
import unnamed.Function1
import unnamed.UnitCallback

/** Asks whether the clashing [names] are overwritten (true) or skipped (false); [onDismiss] runs first. */
@Composable
fun TransferConflictPrompt(names: List<String>, onDecision: (Boolean) -> Unit, onDismiss: () -> Unit) {
    TransferConflictPromptKt.TransferConflictPrompt(
        names, Function1<Boolean, Unit> { onDecision(it) }, UnitCallback { onDismiss() }, Composer.wrap(currentComposer), 0,
    )
}

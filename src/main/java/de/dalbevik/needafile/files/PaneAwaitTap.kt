/*
 * Suspends inside a pointer input handler until a press arrives, then runs the pane's activation
 * lambda.
 */
package de.dalbevik.needafile.files

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Turns a press on a pane into "this pane is the target". Watches the Initial
 * pass and also accepts a down that is already consumed.
 */
internal suspend fun AwaitPointerEventScope.awaitPaneTap(activate: State<() -> Unit>) {
    // The Initial pass sees the down before children do, and requireUnconsumed false stops a
    // child's consumption from hiding the press.
    awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    // Read after the press, so the pane's current lambda runs.
    activate.value()
}

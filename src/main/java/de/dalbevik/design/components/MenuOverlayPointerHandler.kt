/*
 * Turns taps into fold calls: the State is read on every tap, so a fold lambda swapped in after
 * gesture detection started is still the one invoked.
 */
package de.dalbevik.design.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * On each tap, invokes the fold handler that [currentOnFoldDelegate] holds at that moment.
 */
internal class MenuOverlayPointerHandler(
    private val currentOnFoldDelegate: State<() -> Unit>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val currentOnFold = currentOnFoldDelegate
        this.detectTapGestures { currentOnFold.value() }
    }
}

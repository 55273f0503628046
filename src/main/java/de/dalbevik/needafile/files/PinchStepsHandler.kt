/*
 * Runs pinchSteps once per gesture via awaitEachGesture, reading the step callback through a State
 * so the latest callback is used without restarting input.
 */
package de.dalbevik.needafile.files

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class PinchStepsHandler(
    private val currentOnStep: State<(Int) -> Unit>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture { pinchSteps(currentOnStep) }
    }
}

package de.dalbevik.needafile.files

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.ui.input.pointer.positionChange

/**
 * Follows one gesture: while two or more pointers are down, accumulates the pinch scale and
 * fires [currentOnStep] with `1` once it grows past 1.25 or with `-1` once it shrinks below
 * 0.8, then starts over. Pointers that moved are consumed. Returns when all pointers are up.
 */
internal suspend fun AwaitPointerEventScope.pinchSteps(currentOnStep: State<(Int) -> Unit>) {
    var accumulator = 1f
    while (true) {
        // Initial pass, so the pinch is handled before descendants see the events.
        val event = awaitPointerEvent(PointerEventPass.Initial)
        val changes = event.changes
        if (changes.count { it.pressed } >= 2) {
            val current = event.calculateCentroidSize(true)
            val previous = event.calculateCentroidSize(false)
            // Ratio of pointer spread this event versus the last; zero spread, as with coincident
            // pointers, leaves the scale unchanged. Spread 110 after 100 multiplies by 1.1, so
            // three such events give 1.331 and fire a step.
            accumulator *= if (current == 0f || previous == 0f) 1f else current / previous
            // Only moved pointers are consumed, so taps still reach children.
            changes.forEach { if (it.positionChange() != Offset.Zero) it.consume() }
            if (accumulator > 1.25f) {
                currentOnStep.value(1)
                // Reset after each step so a long pinch fires repeated steps, one per 1.25× or
                // 0.8× change.
                accumulator = 1f
            } else if (accumulator < 0.8f) {
                currentOnStep.value(-1)
                accumulator = 1f
            }
        }
        // Checked after the pinch so the final event is still processed before returning.
        if (changes.none { it.pressed }) return
    }
}

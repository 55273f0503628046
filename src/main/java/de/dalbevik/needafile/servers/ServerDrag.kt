/*
 * Turns a press on a server row into either a hold or a drag onto a group. Pointer events are read
 * in the Initial pass and fed through `follow`, which hands `drag` the pointer position, the group
 * under it and an edge scroll speed. A separate `LaunchedEffect` watches `drag.scrollSpeed` and
 * scrolls the list once per frame, calling `follow` again so the target keeps up with content
 * moving under a still finger. `drag.onPointerDown` runs before any events are read, and
 * `drag.onPointerUp` always runs last.
 */
package de.dalbevik.needafile.servers

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import de.dalbevik.needafile.files.EDGE_ZONE
import de.dalbevik.needafile.files.MAX_SCROLL_SPEED
import de.dalbevik.needafile.files.ScrollEdges
import de.dalbevik.needafile.files.keyAt
import de.dalbevik.needafile.remote.RemoteServer
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.foundation.lazy.LazyListState as d83

/** Number of touch slops a press has to travel before it counts as a move rather than a hold. */
private const val MOVE_SLOPS = 2

/**
 * Lets a server row be held or dragged onto a group. While the pointer is down the drag follows it
 * and the list auto-scrolls near its edges; on release [onHeld] fires when the pointer never moved,
 * otherwise [onDrop] fires with the target group if it differs from the source.
 */
@Composable
fun Modifier.serverDrag(
    drag: ServerDrag,
    state: d83,
    groupAt: (Any?) -> String?,
    edgeTop: Dp,
    edgeBottom: Dp,
    onDrop: (RemoteServer, String) -> Unit,
    onHeld: (RemoteServer) -> Unit,
): Modifier {
    val haptics = LocalHapticFeedback.current
    val density = LocalDensity.current
    // These lambdas are read through updated state so the long-lived gesture and effect use the
    // newest callbacks without being restarted.
    val currentGroupAt by rememberUpdatedState(groupAt)
    val currentOnDrop by rememberUpdatedState(onDrop)
    val currentOnHeld by rememberUpdatedState(onHeld)
    // Converts the Dp edges to pixels on every composition, so the effect always reads edges for
    // the current density.
    val edges by rememberUpdatedState(
        with(density) {
            ScrollEdges(edgeTop.toPx(), edgeBottom.toPx(), EDGE_ZONE.toPx(), MAX_SCROLL_SPEED.toPx())
        },
    )
    // Height of the modified node in pixels, 0 until its first layout; `speedAt` uses it to find
    // the bottom edge.
    var height by remember { mutableIntStateOf(0) }

    // Moves the drag to the pointer position and ticks when it enters another group.
    fun follow(position: Offset) {
        // `keyAt` maps the position to a list key, and `groupAt` maps that key to a group name or
        // null.
        val target = currentGroupAt(keyAt(state, position))
        if (drag.onMove(position, target, edges.speedAt(position.y, height)) && target != drag.source) {
            haptics.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
        }
    }

    // Auto-scrolls once per frame while the drag asks for a scroll speed.
    LaunchedEffect(drag, state) {
        snapshotFlow { drag.scrollSpeed != 0f }.collectLatest { scrolling ->
            if (!scrolling) return@collectLatest
            // The first frame only sets a baseline, so the first scroll step covers one real frame
            // interval.
            var last = withFrameNanos { it }
            while (true) {
                val now = withFrameNanos { it }
                // Speed is in pixels per second: at 1200 px/s, a frame of 16,666,667 ns scrolls 20
                // px. `collectLatest` cancels this loop once the speed returns to 0.
                state.scrollBy(drag.scrollSpeed * (now - last) / 1E9f)
                last = now
                // The pointer has not moved, but the content under it has, so the target is looked
                // up again.
                follow(drag.position)
            }
        }
    }

    return onSizeChanged { height = it.height }
        .pointerInput(drag) {
            awaitEachGesture {
                // Using the Initial pass without requiring an unconsumed down lets this see
                // presses before the row's own children do.
                val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                drag.onPointerDown()
                try {
                    do {
                        val event = awaitPointerEvent(PointerEventPass.Initial)
                        // Events are tracked and consumed only once `drag.server` is set; before
                        // that they pass through to the list.
                        if (drag.server != null) {
                            val change = event.changes.firstOrNull { it.id == down.id }
                            if (change != null) {
                                // `hasMoved` latches once the pointer is more than two slops from
                                // the down point (with an 8 px slop, over 16 px), and returning to
                                // the start does not clear it.
                                if (!drag.hasMoved &&
                                    (change.position - down.position).getDistance() >
                                    viewConfiguration.touchSlop * MOVE_SLOPS
                                ) {
                                    drag.onMoved()
                                }
                                if (change.positionChanged()) {
                                    follow(change.position)
                                }
                            }
                            event.changes.forEach { it.consume() }
                        }
                    } while (event.changes.any { it.pressed })
                    val server = drag.server
                    val target = drag.target
                    if (server != null) {
                        if (!drag.hasMoved) {
                            currentOnHeld(server)
                        } else if (target != null && target != drag.source) {
                            currentOnDrop(server, target)
                        }
                    }
                } finally {
                    // Runs even when the gesture coroutine is cancelled, for example when
                    // `pointerInput` restarts for a new `drag`.
                    drag.onPointerUp()
                }
            }
        }
}

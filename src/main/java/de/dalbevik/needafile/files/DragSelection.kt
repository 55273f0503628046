package de.dalbevik.needafile.files

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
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
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import de.dalbevik.needafile.core.FileEntry
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest

// ---------------------------------------------------------------------------
// Drag-selection (touch): dragging with the held finger selects every row it
// crosses. At the top/bottom edge the list auto-scrolls.
// ---------------------------------------------------------------------------

/** Distance from a list edge (dp) within which auto-scroll kicks in. */
val EDGE_ZONE = 72.dp

/** Maximum auto-scroll speed (dp/s). */
val MAX_SCROLL_SPEED = 1200.dp

/** Touch slops the finger must travel before the gesture counts as moved. */
private const val MOVE_SLOPS = 2

private const val NANOS_PER_SECOND = 1_000_000_000f

/**
 * Drives [drag] from pointer input: follows the held finger, selects the rows it
 * crosses and auto-scrolls [state] while the finger is near an edge.
 */
@Composable
fun Modifier.dragSelection(
    drag: DragSelection,
    model: FileBrowserModel,
    order: List<FileEntry>,
    state: ScrollableState,
    keyAt: (Offset) -> Any?,
    topInset: Dp,
    bottomInset: Dp,
): Modifier {
    val haptics = LocalHapticFeedback.current
    val density = LocalDensity.current
    // rememberUpdatedState lets the long-lived pointerInput and LaunchedEffect read the latest
    // values without restarting them.
    val currentOrder by rememberUpdatedState(order)
    val currentKeyAt by rememberUpdatedState(keyAt)
    val edges by rememberUpdatedState(
        with(density) {
            ScrollEdges(topInset.toPx(), bottomInset.toPx(), EDGE_ZONE.toPx(), MAX_SCROLL_SPEED.toPx())
        }
    )
    var height by remember { mutableIntStateOf(0) }

    // Updates the pointer position and extends the selection to the row under it.
    fun follow(position: Offset) {
        drag.onMove(position, edges.speedAt(position.y, height))
        // Only String keys take part in selection; any other key type is ignored.
        val key = currentKeyAt(position) as? String
        if (key != null && drag.moveTo(key, currentOrder, model::setSelection)) {
            haptics.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
        }
    }

    // Auto-scroll once per frame while the scroll speed is non-zero.
    LaunchedEffect(drag, state) {
        // collectLatest cancels the frame loop as soon as the speed returns to zero and starts a
        // fresh one when it becomes non-zero again.
        snapshotFlow { drag.scrollSpeed != 0f }.collectLatest { scrolling ->
            if (!scrolling) return@collectLatest
            // The first frame only sets the baseline, so the first scroll step covers one frame
            // and not the time since the effect started.
            var last = withFrameNanos { it }
            while (true) {
                val now = withFrameNanos { it }
                // The speed is in px/s, scaled by the frame time: 1200 px/s over a 16.7 ms frame
                // scrolls about 20 px.
                state.scrollBy(drag.scrollSpeed * (now - last) / NANOS_PER_SECOND)
                last = now
                // The finger stays still while the content moves under it, so the row under the
                // last position must be looked up again after each scroll.
                follow(drag.position)
            }
        }
    }

    // The measured height is what speedAt uses to find the bottom edge zone.
    return onSizeChanged { height = it.height }
        .pointerInput(drag) {
            awaitEachGesture {
                // The Initial pass and requireUnconsumed = false let this see the touch before the
                // list's own scrolling or item clicks handle it.
                val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                drag.onPointerDown()
                try {
                    do {
                        val event = awaitPointerEvent(PointerEventPass.Initial)
                        if (drag.isDragging) {
                            val change = event.changes.firstOrNull { it.id == down.id }
                            if (change != null) {
                                // With a touch slop of 8 px, the finger must travel more than 16
                                // px from the down point before the drag counts as moved.
                                if (!drag.hasMoved &&
                                    (change.position - down.position).getDistance() >
                                    viewConfiguration.touchSlop * MOVE_SLOPS
                                ) {
                                    drag.onMoved()
                                }
                                if (change.positionChange() != Offset.Zero) {
                                    follow(change.position)
                                }
                            }
                            // While dragging, every change is consumed so the list does not also
                            // scroll or fire clicks under the finger.
                            event.changes.forEach { it.consume() }
                        }
                    } while (event.changes.any { it.pressed })
                } finally {
                    // This runs in finally so a cancelled gesture (e.g. the pointerInput
                    // restarting) still ends the drag state.
                    drag.onPointerUp()
                }
            }
        }
}

/** Key of the visible list item under [position] (null = no item there). */
fun keyAt(state: LazyListState, position: Offset): Any? {
    // Item offsets are measured from the viewport start, so the pointer y is shifted into that
    // space.
    val y = position.y.roundToInt() + state.layoutInfo.viewportStartOffset
    return state.layoutInfo.visibleItemsInfo.firstOrNull { y >= it.offset && y < it.offset + it.size }?.key
}

/** Key of the visible grid item under [position] (null = no item there). */
fun keyAt(state: LazyGridState, position: Offset, startPadding: Int): Any? {
    // The grid also shifts x by the start padding, since items are laid out inside it.
    val point = IntOffset(
        position.x.roundToInt() - startPadding,
        position.y.roundToInt() + state.layoutInfo.viewportStartOffset,
    )
    return state.layoutInfo.visibleItemsInfo.firstOrNull { IntRect(it.offset, it.size).contains(point) }?.key
}

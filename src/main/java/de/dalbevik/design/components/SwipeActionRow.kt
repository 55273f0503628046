package de.dalbevik.design.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/** How far, as a share of the row's width, a swipe must go to run the action. */
private const val SWIPE_THRESHOLD = 0.5f

/**
 * A row whose [content] swipes aside towards the start to uncover its action, [label] on the error
 * colour in the shape of a row at [pos]; let go past half the width, the action runs ([onAction]),
 * otherwise the row slides back. [title] names the same action for accessibility services. [kh] is the
 * row's shape and [m] its modifier. Written from its caller (the saved vaults page).
 */
@Composable
fun SwipeActionRow(
    pos: RowPosition,
    label: String,
    onAction: () -> Unit,
    m: Modifier,
    title: String,
    kh: Shape,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val offset = remember { Animatable(0f) }
    var width by remember { mutableIntStateOf(0) }
    val colors = MaterialTheme.colorScheme
    Box(
        m.clip(kh)
            .onSizeChanged { width = it.width }
            .semantics { customActions = listOf(CustomAccessibilityAction(title) { onAction(); true }) },
    ) {
        Box(
            Modifier.matchParentSize().clip(shape(pos)).background(colors.errorContainer),
            contentAlignment = Alignment.CenterEnd,
        ) {
            Text(label, Modifier.padding(horizontal = 20.dp), color = colors.onErrorContainer, style = MaterialTheme.typography.labelLarge)
        }
        Box(
            Modifier
                .offset { IntOffset(offset.value.roundToInt(), 0) }
                .draggable(
                    rememberDraggableState { delta ->
                        scope.launch { offset.snapTo((offset.value + delta).coerceIn(-width.toFloat(), 0f)) }
                    },
                    Orientation.Horizontal,
                    onDragStopped = {
                        if (offset.value < -width * SWIPE_THRESHOLD) {
                            offset.animateTo(-width.toFloat())
                            onAction()
                        }
                        offset.animateTo(0f)
                    },
                ),
        ) { content() }
    }
}

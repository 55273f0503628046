/*
 * Draws thin, fading scrollbars over lazy lists, grids and scroll containers, and adds a draggable
 * handle with a label bubble for content that spans at least two viewports. The public overloads
 * wrap each state in a remembered source and pass it to private implementations. These
 * implementations read the source's span (its visible fraction and progress) and its scrolling
 * flag. rememberShown turns an activity predicate into an animated alpha that both kinds of bar
 * use for fading. In the fast scrollbar, drag callbacks write dragTop and dragFraction, and a
 * coroutine that runs only while dragging passes the fraction to the source's scrollTo.
 */
package de.dalbevik.design.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.AbsoluteRoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.max
import kotlin.math.roundToInt

// --- Visual geometry ---
private val BAR_WIDTH = 4.dp
private val TRACK_INSET = 4.dp
private val MIN_BAR_LENGTH = 32.dp
private val EDGE_GAP = 2.dp
private const val BAR_ALPHA = 0.55f

// --- Behaviour ---
private const val FADE_IN_MS = 150
private const val FADE_OUT_MS = 300
private const val BAR_HIDE_DELAY_MS = 1000L
private const val HANDLE_HIDE_DELAY_MS = 1500L
/**
 * The fast handle needs a visible fraction of at most 1 / FAST_MIN_SCREENS, which is 0.5 here.
 */
private const val FAST_MIN_SCREENS = 2f

// --- Draggable (fast) scrollbar geometry ---
private val HANDLE_WIDTH = 8.dp
private val HANDLE_WIDTH_DRAGGED = 10.dp
private val HANDLE_LENGTH = 52.dp
/**
 * The touch target is wider than the drawn handle so the thin handle is easier to grab.
 */
private val TOUCH_WIDTH = 48.dp
private val BUBBLE_HEIGHT = 64.dp
/**
 * Radius of the bubble's pointed corner, compared with the fully rounded radius of its other
 * corners.
 */
private val BUBBLE_TIP = 4.dp
private val BUBBLE_GAP = 12.dp

/**
 * Draws a thin scrollbar over the content. The bar fades in while the list is scrolling
 * and fades out [BAR_HIDE_DELAY_MS] after scrolling stopped.
 */
@Composable
fun Modifier.scrollbar(
    state: LazyListState,
    contentPadding: PaddingValues = PaddingValues(),
): Modifier = scrollbar(remember(state) { LazyListSource(state) }, contentPadding)

/** [scrollbar] variant for [LazyGridState]. */
@Composable
fun Modifier.scrollbar(
    state: LazyGridState,
    contentPadding: PaddingValues = PaddingValues(),
): Modifier = scrollbar(remember(state) { LazyGridSource(state) }, contentPadding)

/** [scrollbar] variant for [ScrollState]. */
@Composable
fun Modifier.scrollbar(
    state: ScrollState,
    contentPadding: PaddingValues = PaddingValues(),
): Modifier = scrollbar(remember(state) { ScrollStateSource(state) }, contentPadding)

/**
 * Draws in the draw phase. The alpha and span reads happen inside drawWithContent, so fading and
 * scrolling redraw the bar without recomposing.
 */
@Composable
private fun Modifier.scrollbar(
    source: ScrollbarSource,
    contentPadding: PaddingValues,
): Modifier {
    val alpha by rememberShown({ source.isScrolling() }, BAR_HIDE_DELAY_MS)
    val color = ScrollbarDefaults.INSTANCE.barColor()
    val rtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    return drawWithContent {
        drawContent()
        val shown = alpha
        if (shown <= 0f) return@drawWithContent
        val span = source.span() ?: return@drawWithContent

        // The track runs from the top padding plus inset down to the bottom padding plus inset.
        // For example, with a height of 800px, zero padding and a 4dp inset at density 2 (8px),
        // top is 8 and track is 784.
        val top = contentPadding.calculateTopPadding().toPx() + TRACK_INSET.toPx()
        val track = size.height - contentPadding.calculateBottomPadding().toPx() - TRACK_INSET.toPx() - top
        if (track <= 0f) return@drawWithContent

        // The length is proportional to the visible fraction, floored at MIN_BAR_LENGTH and capped
        // at the track. For example, visible 0.1 on a 784px track gives 78.4px, which is above the
        // 64px minimum at density 2.
        val length = max(span.visible * track, MIN_BAR_LENGTH.toPx()).coerceAtMost(track)
        val width = BAR_WIDTH.toPx()
        // In RTL the bar sits at the left edge instead of the right.
        val x = if (rtl) EDGE_GAP.toPx() else size.width - EDGE_GAP.toPx() - width

        // Progress maps the bar top into [top, top + track - length]. For example, progress 0.5
        // with track 784 and length 78.4 puts the top at 352.8 + 8 = 360.8.
        drawRoundRect(
            color = color.copy(alpha = color.alpha * shown),
            topLeft = Offset(x, (track - length) * span.progress + top),
            size = Size(width, length),
            cornerRadius = CornerRadius(width / 2f),
        )
    }
}

/**
 * Scrollbar with a draggable handle for long lists. While dragging, a bubble shows the
 * label that [keyText] returns for the keys of the topmost visible items (the first
 * non-null one), with haptic feedback when the label changes.
 *
 * Short content falls back to the regular [scrollbar].
 */
@Composable
fun FastScrollbar(
    state: LazyListState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    keyText: ((Any) -> String?)? = null,
) {
    val source = remember(state) { LazyListSource(state) }
    FastScrollbar(source, modifier, contentPadding, keyText)
}

/** [FastScrollbar] variant for [LazyGridState]. */
@Composable
fun FastScrollbar(
    state: LazyGridState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    keyText: ((Any) -> String?)? = null,
) {
    val source = remember(state) { LazyGridSource(state) }
    FastScrollbar(source, modifier, contentPadding, keyText)
}

@Composable
private fun FastScrollbar(
    source: ScrollbarSource,
    modifier: Modifier,
    contentPadding: PaddingValues,
    keyText: ((Any) -> String?)?,
) {
    val density = LocalDensity.current
    val haptics = LocalHapticFeedback.current

    // dragTop is the handle offset in pixels, kept in [0, room]. dragFraction is dragTop / room,
    // the scroll target handed to the source.
    var dragging by remember { mutableStateOf(false) }
    var dragTop by remember { mutableFloatStateOf(0f) }
    var dragFraction by remember { mutableFloatStateOf(0f) }

    // The draggable handle is only offered once the content spans at least FAST_MIN_SCREENS viewports.
    val fast by remember(source) {
        // A null span counts as fully visible, so unknown sizes never get the draggable handle.
        derivedStateOf { (source.span()?.visible ?: 1f) <= 1f / FAST_MIN_SCREENS }
    }
    // The handle uses a longer hide delay and stays shown for the whole drag, even when the source
    // reports no scrolling.
    val alpha by rememberShown({ source.isScrolling() || dragging }, HANDLE_HIDE_DELAY_MS)

    if (!fast) {
        // Short content gets the plain bar. clearAndSetSemantics keeps the bar out of the
        // accessibility tree.
        Box(modifier.fillMaxSize().scrollbar(source, contentPadding).clearAndSetSemantics {})
        return
    }

    // Keyed on dragging, so the collector is cancelled when the drag ends. collectLatest cancels a
    // running scrollTo as soon as a newer fraction arrives.
    LaunchedEffect(source, dragging) {
        if (dragging) {
            snapshotFlow { dragFraction }.collectLatest { source.scrollTo(it) }
        }
    }

    // The padding shrinks the constraints, so maxHeight is the track height in pixels.
    BoxWithConstraints(
        modifier
            .fillMaxSize()
            .padding(
                top = contentPadding.calculateTopPadding() + TRACK_INSET,
                bottom = contentPadding.calculateBottomPadding() + TRACK_INSET,
            )
            .clearAndSetSemantics {},
    ) {
        val handleLength = with(density) { HANDLE_LENGTH.toPx() }
        // Room is how far the handle top can travel. For example, maxHeight 1000px minus a 52dp
        // handle at density 2 (104px) gives 896. It never goes below 0.
        val room = (constraints.maxHeight - handleLength).coerceAtLeast(0f)

        // While dragging, the handle follows the finger through dragTop, not the position the
        // source reports. The remember is keyed on room and source because the lambda captures
        // them.
        val handleTop by remember(room, source) {
            derivedStateOf {
                if (dragging) dragTop else room * (source.span()?.progress ?: 0f)
            }
        }

        // Nothing is composed while the handle is hidden and idle, so the bubble and its haptic
        // effect are skipped too.
        if (alpha <= 0f && !dragging) return@BoxWithConstraints

        // The label is the first non-null result of keyText over the top keys, and it is computed
        // only during a drag.
        val text = if (dragging && keyText != null) {
            source.topKeys().firstNotNullOfOrNull(keyText)
        } else {
            null
        }

        // Keyed on text, so a tick fires once each time the label changes to a new non-null value.
        LaunchedEffect(text) {
            if (text != null) {
                haptics.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
            }
        }

        if (text != null) {
            // Aligned to the end and padded by the dragged handle width plus a gap, so the bubble
            // sits beside the handle.
            Bubble(
                text,
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = EDGE_GAP + HANDLE_WIDTH_DRAGGED + BUBBLE_GAP)
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        layout(placeable.width, placeable.height) {
                            // Centre the bubble on the handle, but keep it within the track.
                            val y = (handleLength / 2f + handleTop - placeable.height / 2).roundToInt()
                                .coerceIn(0, (constraints.maxHeight - placeable.height).coerceAtLeast(0))
                            placeable.place(0, y)
                        }
                    },
            )
        }

        // The touch box is offset by handleTop and stays fully opaque while dragging.
        Box(
            Modifier
                .align(Alignment.TopEnd)
                .offset { IntOffset(0, handleTop.roundToInt()) }
                .size(TOUCH_WIDTH, HANDLE_LENGTH)
                .alpha(if (dragging) 1f else alpha)
                .pointerInput(source, room) {
                    // The detector is keyed on source and room because its callbacks capture room.
                    // A drag starts from the current scroll position, so the handle does not jump
                    // to the touch point. Each delta moves dragTop, clamped to [0, room], and is
                    // consumed. A room of 0 gives fraction 0 to avoid dividing by zero.
                    detectVerticalDragGestures(
                        onDragStart = {
                            dragTop = (source.span()?.progress ?: 0f) * room
                            dragFraction = if (room > 0f) dragTop / room else 0f
                            dragging = true
                            haptics.performHapticFeedback(HapticFeedbackType.GestureThresholdActivate)
                        },
                        onDragEnd = { dragging = false },
                        onDragCancel = { dragging = false },
                        onVerticalDrag = { change, amount ->
                            change.consume()
                            dragTop = (dragTop + amount).coerceIn(0f, room)
                            dragFraction = if (room > 0f) dragTop / room else 0f
                        },
                    )
                },
            contentAlignment = Alignment.CenterEnd,
        ) {
            // The drawn handle widens from HANDLE_WIDTH to HANDLE_WIDTH_DRAGGED while dragging.
            Box(
                Modifier
                    .padding(end = EDGE_GAP)
                    .size(if (dragging) HANDLE_WIDTH_DRAGGED else HANDLE_WIDTH, HANDLE_LENGTH)
                    .background(ScrollbarDefaults.INSTANCE.handleColor(), CircleShape),
            )
        }
    }
}

@Composable
private fun Bubble(text: String, modifier: Modifier) {
    val colors = MaterialTheme.colorScheme
    val rtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // A radius of half the minimum height gives the bubble pill-shaped ends.
    val radius = BUBBLE_HEIGHT / 2
    // The pointed corner faces the handle.
    val shape = if (rtl) {
        // The AbsoluteRoundedCornerShape arguments are topLeft, topRight, bottomRight, bottomLeft.
        // In RTL the handle is on the left, so the bottom-left corner is the tip.
        AbsoluteRoundedCornerShape(radius, radius, radius, BUBBLE_TIP)
    } else {
        AbsoluteRoundedCornerShape(radius, radius, BUBBLE_TIP, radius)
    }

    // Equal minimum width and height keep short labels in a round bubble.
    Box(
        modifier
            .heightIn(min = BUBBLE_HEIGHT)
            .widthIn(min = BUBBLE_HEIGHT)
            .background(colors.secondaryContainer, shape)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = colors.onSecondaryContainer,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = if (text.length <= 2) {
                MaterialTheme.typography.headlineSmall
            } else {
                MaterialTheme.typography.titleMedium
            },
        )
    }
}

/**
 * Alpha that fades in while [isActive] holds and fades out [hideDelay] ms after it stopped holding.
 */
@Composable
private fun rememberShown(isActive: () -> Boolean, hideDelay: Long): State<Float> {
    // Starts at 0, so the bar begins hidden until activity is first seen.
    val alpha = remember { Animatable(0f) }
    // rememberUpdatedState lets the remembered derived state always call the latest lambda.
    val currentIsActive by rememberUpdatedState(isActive)
    // derivedStateOf restarts the effect below only when the boolean result changes, not on every
    // scroll frame.
    val active by remember { derivedStateOf { currentIsActive() } }

    // A change in active cancels the running branch, so activity during the hide delay aborts the
    // fade-out. For example, the bar disappears 1000ms plus a 300ms fade after scrolling stops.
    LaunchedEffect(active) {
        if (active) {
            alpha.animateTo(1f, tween(FADE_IN_MS))
        } else {
            delay(hideDelay)
            alpha.animateTo(0f, tween(FADE_OUT_MS))
        }
    }
    // Returned as State so callers can read it inside draw or layout lambdas.
    return alpha.asState()
}

/** [verticalScroll] with a [scrollbar] for the same [state]. */
@Composable
fun Modifier.verticalScrollWithBar(
    state: ScrollState = rememberScrollState(),
): Modifier = scrollbar(state).verticalScroll(state)

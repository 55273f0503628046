/*
 * Builds the standard floating action pill and its pieces in Compose. The public ActionPill
 * chooses one of three paths: the Myzel variant when that design is active, a single whole-pill
 * button when only onClick is given, or PillRow with a labelled entry built here as its content.
 * ActionLabel draws the icon and text inside that entry, ActionIcon draws a PillAction icon with
 * an optional count badge, and BarClose is a round close key. The file-level sizes and shapes keep
 * these pieces aligned with each other.
 */
package de.dalbevik.design.components

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import de.dalbevik.design.R
import de.dalbevik.design.myzel.ActionPill as MyzelActionPill
import de.dalbevik.design.myzel.FloatingSurface as MyzelFloatingSurface
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.design.theme.LocalDesignEffects
import de.dalbevik.design.theme.emphasizedSpec
import de.dalbevik.design.theme.isMyzelDesign
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect
import kotlin.math.max

/** Disabled-entry opacity. */
private const val DISABLED_ALPHA = 0.38f

/** Divider tint opacity. */
private const val DIVIDER_ALPHA = 0.3f

/** Scrim opacity when the menu opens. */
private const val SCRIM_ALPHA = 0.2f

/** The pill container shape. */
private val PillShape = PillDefaults.INSTANCE.shape

/** The entry shape. */
private val EntryShape = PillDefaults.INSTANCE.buttonShape

/** Floating pill height. */
private val PillHeight = 52.dp

/** Action-entry height. */
private val ItemHeight = 42.dp

/** Inner padding inset around the entry buttons. */
private val PillPadding = 5.dp

/** Gap between two entries. */
private val EntryGap = 4.dp

/** Gap between the pill and the menu button. */
private val PillGap = 12.dp

/** Menu corner — the same shape as the pill. */
private val MenuShape = PillDefaults.INSTANCE.shape

private val DividerHeight = 24.dp

/** Full-width bar height. */
private val BarHeight = 58.dp

private val BarKeyHeight = 48.dp

private val BarKeyPadding = 6.dp

private val BarKeyMaxWidth = 64.dp

private val CaptionShape = RoundedCornerShape(14.dp)

private val CountMinWidth = 76.dp

/** The icon of an action, with a badge showing its count when that is above zero. */
@Composable
private fun ActionIcon(action: PillAction, tint: Color) {
    // Read into a local so that a single null check smart-casts it to Int for both the comparison
    // and the badge text.
    val badgeCount = action.badgeCount
    // A null, zero or negative count draws the bare icon. For example, 3 shows a badge reading
    // "3", and 0 shows no badge.
    if (badgeCount != null && badgeCount > 0) {
        BadgedBox(
            badge = {
                Badge {
                    Text(badgeCount.toString())
                }
            },
        ) {
            // Both branches pass a null contentDescription, so the icon adds no accessibility
            // label of its own.
            Icon(imageVector = action.icon, contentDescription = null, tint = tint)
        }
    } else {
        Icon(imageVector = action.icon, contentDescription = null, tint = tint)
    }
}

/** Shared entry chrome: optional icon + single-line label. */
@Composable
private fun ActionLabel(
    label: String,
    icon: ImageVector?,
    color: Color,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an icon, the label starts right at the caller's padding, with no 8 dp gap before
        // it.
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = color,
            )
            Spacer(Modifier.width(8.dp))
        }
        // Long labels are cut off with an ellipsis instead of wrapping onto a second line.
        Text(
            text = label,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

/**
 * A floating action pill: a labelled entry plus optional [primary] and [secondary]
 * actions and a [pillState]. A lone [onClick] action without further actions renders
 * the whole pill as one button. Under the Myzel design the Myzel variant is shown.
 */
@Composable
public fun ActionPill(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    onClick: (() -> Unit)? = null,
    pillState: HazeState? = null,
    primary: PillAction? = null,
    secondary: PillAction? = null,
    enabled: Boolean = true,
) {
    // The Myzel check runs first, so the Myzel variant gets every argument unchanged, including in
    // the lone-action case, and none of the layout below runs.
    if (isMyzelDesign()) {
        MyzelActionPill(text, modifier, icon, onClick, pillState, primary, secondary, enabled)
        return
    }
    // a lone action without further entries becomes one whole-pill button
    if (onClick != null && primary == null && secondary == null) {
        // Reached only when onClick is set and primary and secondary are both null. pillState is
        // not passed on this path.
        LoneActionButton(text, icon, onClick, modifier, enabled)
        return
    }

    // The trailing lambda is the labelled entry, which PillRow lays out together with the state
    // and actions it was given.
    PillRow(modifier, pillState, primary, secondary, enabled) {
        val colors = MaterialTheme.colorScheme
        // The content colour follows clickability. It is onPrimaryContainer to contrast with the
        // primaryContainer fill of a clickable entry, and the design's onPillVariant colour
        // otherwise.
        val contentColor = if (onClick != null) {
            colors.onPrimaryContainer
        } else {
            LocalDesignColors.current.onPillVariant
        }
        val haptic = LocalHapticFeedback.current
        // Padding comes before clip, so the 5 dp inset stays outside the clipped shape. A 42 dp
        // entry plus 5 dp on each side gives 52 dp, the same as PillHeight.
        val entryModifier = Modifier
            .padding(PillPadding)
            .heightIn(min = ItemHeight)
            .clip(EntryShape)
        // only a clickable entry gets a filled background
        val clickModifier = if (onClick != null) {
            // The background comes before clickable, so the ripple draws over the fill, and both
            // stay inside the clip from entryModifier.
            Modifier
                .background(colors.primaryContainer)
                .clickable(
                    interactionSource = null,
                    indication = ripple(),
                    role = Role.Button,
                ) {
                    // The haptic feedback fires before the callback runs.
                    haptic.performHapticFeedback(HapticFeedbackType.Confirm)
                    onClick()
                }
        } else {
            Modifier
        }
        // animateContentSize is applied last, so a change in the label's size, such as new text,
        // animates with the emphasized spec.
        Box(
            modifier = entryModifier
                .then(clickModifier)
                .animateContentSize(animationSpec = emphasizedSpec()),
            contentAlignment = Alignment.Center,
        ) {
            // The 16 dp horizontal padding sits inside the clipped, filled area, so the label
            // never touches the rounded edges.
            ActionLabel(text, icon, contentColor, Modifier.padding(horizontal = 16.dp))
        }
    }
}

/** The round close key of the bar. */
@Composable
private fun BarClose(onClose: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    val haptic = LocalHapticFeedback.current
    // Resolved during composition because stringResource is composable, so the semantics block
    // only captures the finished string.
    val closeLabel = stringResource(R.string.nd_bar_close)
    // ItemHeight is used for both width and height, giving a 42 dp square clipped to the same
    // shape as a pill entry.
    Box(
        modifier = Modifier
            .size(ItemHeight)
            .clip(EntryShape)
            .background(colors.primaryContainer)
            .clickable(
                interactionSource = null,
                indication = ripple(),
                role = Role.Button,
            ) {
                // Uses ContextClick feedback, not the Confirm type used by the clickable pill
                // entry.
                haptic.performHapticFeedback(HapticFeedbackType.ContextClick)
                onClose()
            }
            .semantics { contentDescription = closeLabel },
        contentAlignment = Alignment.Center,
    ) {
        // The icon has no description because the Box's semantics already carries the close label.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            tint = colors.onPrimaryContainer,
        )
    }
}

/*
 * Draws a floating bar of action keys. BarPill drops empty groups and measures every key label
 * once to find the widest. Inside its container's width constraint it works out one shared key
 * width, then lays out an optional caption surface above a pill row. The row always starts with
 * the close key, followed by a divider and the keys of each group, each key built by BarKey.
 */

/**
 * Draws one key as a clickable column: the action icon above a single-line label, both tinted from
 * the design colors and dimmed when the action is disabled. The click handler calls the haptics
 * object and then onClick, and the key's semantics carry the action's contentDescription.
 */
@Composable
private fun BarKey(action: PillAction, width: Dp, onClick: () -> Unit) {
    val haptics = LocalHapticFeedback.current
    val colors = LocalDesignColors.current
    // Disabled keys are drawn at reduced opacity.
    val alpha = if (action.enabled) 1.0f else DISABLED_ALPHA
    Column(
        modifier = Modifier
            .width(width)
            .heightIn(min = BarKeyHeight)
            .clip(EntryShape)
            .clickable(
                interactionSource = null,
                indication = ripple(),
                enabled = action.enabled,
                role = Role.Button,
            ) {
                haptics.performHapticFeedback(HapticFeedbackType.ContextClick)
                onClick()
            }
            // Semantics depend only on action.
            .semantics { contentDescription = action.contentDescription },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ActionIcon(action, colors.onPill.copy(alpha = alpha))
        Spacer(Modifier.height(2.dp))
        // Uses contentDescription as the visible label when no shortLabel is set, capped at one
        // line.
        Text(
            action.shortLabel ?: action.contentDescription,
            color = colors.onPillVariant.copy(alpha = alpha),
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Shows the pill while visible is true, and the back gesture closes it. It computes one
 * key width for all keys from the container width, the widest label and the number of groups and
 * actions. Every key's click is wrapped so that onClose runs before the action's own onClick.
 */
@Composable
private fun BarPill(
    pill: PillBar,
    visible: Boolean,
    modifier: Modifier,
    surfaceStyle: HazeState?,
    onClose: () -> Unit,
) {
    BackHandler(enabled = visible, onBack = onClose)
    // Filtering out empty groups means they add no divider and do not count toward the
    // per-group deduction in the key budget.
    val pillGroups = pill.groups.filter { it.isNotEmpty() }
    val actionCount = pillGroups.sumOf { it.size }
    val measurer = rememberTextMeasurer()
    val labelStyle = MaterialTheme.typography.labelSmall
    val density = LocalDensity.current
    val labels = pillGroups.flatten().map { it.shortLabel ?: it.contentDescription }
    // The widest label is measured again only when the label list, text style or density
    // changes. With no actions there is nothing to measure, and the width becomes 0.
    val labelWidth = remember(labels, labelStyle, density) {
        labels.maxOfOrNull { with(density) { measurer.measure(it, labelStyle).size.width.toDp() } } ?: 0.dp
    }
    AnimatedVisibility(
        visible,
        modifier,
        enter = slideInVertically(emphasizedSpec()) { it } + fadeIn(emphasizedSpec()),
        exit = slideOutVertically(emphasizedSpec()) { it } + fadeOut(emphasizedSpec()),
    ) {
        BoxWithConstraints(Modifier.navigationBarsPadding().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
            // Example: a 360-wide constraint with PillPadding 5 leaves 350 for the close key,
            // dividers and keys.
            val available = maxWidth - PillPadding * 2
            // Space left per key once the close key and group dividers are placed.
            val perKey = (available - ItemHeight - (EntryGap * 2 + 1.dp) * pillGroups.size) / actionCount.coerceAtLeast(1)
            // The preferred width is the widest label with its padding, kept between ItemHeight
            // and BarKeyMaxWidth; the per-key budget caps it, so every key gets the same width.
            val width = min((BarKeyPadding * 2 + labelWidth).coerceIn(ItemHeight, BarKeyMaxWidth), perKey)
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                val caption = pill.caption
                if (caption != null) {
                    FloatingSurface(CaptionShape, surfaceStyle, Modifier.padding(bottom = 8.dp)) {
                        MarqueeText(
                            caption,
                            Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
                            MaterialTheme.typography.labelMedium,
                            LocalDesignColors.current.onPillVariant,
                        )
                    }
                }
                // Drawn after the caption, so in the column the caption sits above the pill with 8
                // of bottom spacing between them.
                FloatingSurface(PillShape, surfaceStyle, Modifier.height(BarHeight)) {
                    Row(Modifier.padding(horizontal = PillPadding), verticalAlignment = Alignment.CenterVertically) {
                        // The close key always comes first, even when there are no groups.
                        BarClose(onClose)
                        for (group in pillGroups) {
                            // A divider precedes every non-empty group, so it also separates the
                            // close key from the first group.
                            PillDivider()
                            for (action in group) {
                                // A key closes the bar before running its action.
                                BarKey(action, width) {
                                    onClose()
                                    action.onClick()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * The floating pill surface, the item icon with its count badge, and the single action button that
 * animates in and out. FloatingSurface hands off entirely to the Myzel variant when that design is
 * active.
 */

/**
 * The floating pill surface: clipped to [shape], optionally shadowed, either blurred over [haze]
 * or filled with the pill colour, and optionally overlaid with a progress fill.
 */
@Composable
fun FloatingSurface(
    shape: Shape,
    haze: HazeState?,
    modifier: Modifier = Modifier,
    progress: SurfaceProgress? = null,
    signalColor: Color = Color.Unspecified,
    onSignalColor: Color = Color.Unspecified,
    content: @Composable () -> Unit,
) {
    // The Myzel design draws its own surface; it takes only shape, haze, modifier and content.
    if (isMyzelDesign()) {
        MyzelFloatingSurface(shape, haze, modifier, content)
        return
    }
    val effects = LocalDesignEffects.current
    val colors = LocalDesignColors.current
    val pill = colors.pill
    // The pill never drops below the design's minimum opacity. For example, effects opacity
    // 0.4 with minimum 0.6 gives 0.6.
    val alpha = max(effects.pillOpacity, colors.pillOpacity)
    val background = MaterialTheme.colorScheme.background
    // Blur needs both the design effect switched on and a haze state to sample, otherwise the
    // surface falls back to a solid fill.
    val useBlur = effects.blur && haze != null
    // The shadow goes on before the clip, so it follows the same shape as the surface it
    // belongs to.
    val clipped = modifier
        .then(if (effects.shadows) Modifier.shadow(6.dp, shape) else Modifier)
        .clip(shape)
    val surfaceModifier = if (useBlur) {
        // A 24 radius over the palette background, with one tint of the pill colour at the
        // chosen alpha; HazeTint refuses an unspecified colour.
        Modifier.hazeEffect(haze) {
            blurRadius = 24.dp
            backgroundColor = background
            tints = listOf(HazeTint(pill.copy(alpha = alpha)))
        }
    } else {
        // A plain rectangle is enough here because the earlier clip already gives the fill the
        // pill shape.
        Modifier.background(pill, RectangleShape)
    }
    // Layer order is clip and shadow first, then blur or fill, then the optional progress
    // overlay.
    val progressModifier = if (progress != null) {
        val signalTone = if (signalColor.isSpecified) signalColor else colors.signal
        val onSignalTone = if (onSignalColor.isSpecified) onSignalColor else colors.onSignal
        // The five colours are rebuilt into ProgressColors only when one of them changed.
        val progressColors = remember(pill, colors.onPill, colors.onPillVariant, signalTone, onSignalTone) {
            ProgressColors(pill, colors.onPill, colors.onPillVariant, signalTone, onSignalTone)
        }
        val rtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        val band = rememberProgressBand(progress)
        // When no band is produced, the whole surface is tinted with the progress tint colour
        // instead of a partial fill.
        if (band != null) Modifier.progressFill(band, progressColors, rtl) else Modifier.background(progressColors.tint, RectangleShape)
    } else {
        Modifier
    }
    // Content inside the surface sees onPill as its content colour, so text and icons contrast
    // with the pill.
    Box(clipped.then(surfaceModifier).then(progressModifier)) {
        CompositionLocalProvider(LocalContentColor provides colors.onPill) {
            content()
        }
    }
}

/** The item's icon, wrapped in a count badge while its badge count is positive. */
@Composable
private fun ItemIcon(item: PillItem, tint: Color) {
    val badgeCount = item.badgeCount
    // A null or zero count shows the plain icon. A count of 1 or more wraps the icon in a
    // badge, so 0 shows no badge and 3 shows "3" (and 120 shows "120", with no cap).
    if (badgeCount != null && badgeCount > 0) {
        BadgedBox(badge = { Badge { Text(badgeCount.toString()) } }) {
            Icon(item.icon, null, Modifier.size(24.dp), tint)
        }
    } else {
        Icon(item.icon, null, Modifier.size(24.dp), tint)
    }
}

/**
 * A single labelled action pill that slides and fades in while [show] is set and the keyboard
 * is hidden.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun LoneActionButton(
    label: String,
    icon: ImageVector?,
    onClick: () -> Unit,
    modifier: Modifier,
    show: Boolean,
) {
    val palette = MaterialTheme.colorScheme
    val haptics = LocalHapticFeedback.current
    val shadows = LocalDesignEffects.current.shadows
    // When show is false, the keyboard state is never read, and the button animates out.
    val visible = if (show) !WindowInsets.isImeVisible else false
    // Enter and exit each combine a vertical slide by the full height of the button with a fade.
    AnimatedVisibility(
        visible,
        modifier,
        enter = slideInVertically(emphasizedSpec()) { it } + fadeIn(emphasizedSpec()),
        exit = slideOutVertically(emphasizedSpec()) { it } + fadeOut(emphasizedSpec()),
    ) {
        // Window insets padding and outer padding are applied first, then a minimum height of
        // PillHeight, the optional shadow, a PillShape clip, and the container-coloured fill.
        Box(
            Modifier
                .windowInsetsPadding(WindowInsets.systemBars)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .heightIn(min = PillHeight)
                .then(if (shadows) Modifier.shadow(6.dp, PillShape) else Modifier)
                .clip(PillShape)
                .background(palette.primaryContainer, RectangleShape)
                .clickable(interactionSource = null, indication = ripple(), role = Role.Button) {
                    // The haptic feedback is performed before the caller's onClick, so feedback
                    // fires even if the callback throws.
                    haptics.performHapticFeedback(HapticFeedbackType.Confirm)
                    onClick()
                },
            contentAlignment = Alignment.Center,
        ) {
            // The label sits 20 in from each side and is drawn in onContainer so it contrasts
            // with the container fill.
            ActionLabel(label, icon, palette.onPrimaryContainer, Modifier.padding(horizontal = 20.dp))
        }
    }
}

/** Size of a single action button. */
private val ActionButtonSize = 48.dp

/** Horizontal padding of the divider. */
private val DividerGap = 2.dp

/**
 * Draws a single action as a clickable box of ActionButtonSize clipped to EntryShape. The box carries
 * a content description and an icon tinted from the pill colors.
 */
@Composable
private fun PillActionButton(action: PillAction) {
    Box(
        Modifier
            .size(ActionButtonSize)
            .clip(EntryShape)
            // When action.enabled is false, the box still takes part in layout but clicks do not
            // reach onClick.
            .clickable(interactionSource = null, indication = ripple(), enabled = action.enabled, role = Role.Button, onClick = action.onClick)
            .semantics { contentDescription = action.contentDescription },
        contentAlignment = Alignment.Center,
    ) {
        val onPill = LocalDesignColors.current.onPill
        // Disabled actions are drawn with reduced alpha.
        ActionIcon(action, if (!action.enabled) onPill.copy(alpha = DISABLED_ALPHA) else onPill)
    }
}

/** A line one unit wide and DividerHeight tall, padded horizontally by DividerGap, in onPillVariant at 0.3 alpha. */
@Composable
private fun PillDivider() {
    Box(
        Modifier
            .padding(horizontal = DividerGap)
            .width(1.dp)
            .height(DividerHeight)
            .background(LocalDesignColors.current.onPillVariant.copy(alpha = DIVIDER_ALPHA), RectangleShape),
    )
}

/*
 * Builds the pieces of a pill-shaped overflow menu: a toggle button that rotates between the
 * caller's icon and a close X, one row per action, and a scrim overlay that hosts the menu
 * content. The expanded flag comes from the caller; these composables read it to choose icons,
 * scrim colour and input handling, and report clicks, taps and back presses through callbacks.
 * Every button and entry click triggers context-click haptics before its callback runs.
 */

/**
 * Alpha applied to the onPill tint of a disabled entry, so its icon and label dim together.
 */
private const val DIM_ALPHA = 0.38f

/**
 * Used both as the square size of the menu button and as the minimum height of each entry row.
 */
private val MenuItemHeight = 48.dp

private val MenuEntryShape = ShapeDefaults.ExtraLarge

// --- Menu button -------------------------------------------------

/** Toggles the menu: a close icon while expanded, otherwise [closedIcon] with the summed badge count. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MenuButton(
    closedIcon: ImageVector,
    overflowDescription: String,
    actions: List<PillAction>,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    val haptics = LocalHapticFeedback.current
    val colors = LocalDesignColors.current
    // The icon swaps as soon as expanded changes, while the rotation animates toward 90 or back to
    // 0, so the new icon turns into place.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 90f else 0f, // 0 = closed icon, 90 = close X
        animationSpec = emphasizedSpec(),
        label = "menuButton",
    )
    // Used as the button's accessibility description, because the icons below pass a null
    // contentDescription.
    val state = if (expanded) stringResource(R.string.nd_menu_close) else overflowDescription
    // A null badgeCount counts as zero, so actions with badges 2, null and 3 give 5. A sum of 0
    // shows the plain icon with no badge.
    val badgeCount = actions.sumOf { it.badgeCount ?: 0 }
    Box(
        modifier =
            Modifier
                .size(MenuItemHeight)
                .clip(MenuEntryShape)
                .clickable(
                    interactionSource = null,
                    indication = ripple(),
                    role = Role.Button,
                ) {
                    // Haptics fire before onClick, so feedback happens even if the callback
                    // recomposes or removes this button.
                    haptics.performHapticFeedback(HapticFeedbackType.ContextClick)
                    onClick()
                }
                .semantics {
                    contentDescription = state
                },
        contentAlignment = Alignment.Center,
    ) {
        Box(Modifier.rotate(rotation)) {
            if (expanded) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = colors.onPill)
            } else {
                // The overflow badge shows the sum of its actions' badges.
                if (badgeCount > 0) {
                    BadgedBox(badge = { Badge { Text(badgeCount.toString()) } }) {
                        Icon(closedIcon, contentDescription = null, tint = colors.onPill)
                    }
                } else {
                    Icon(closedIcon, contentDescription = null, tint = colors.onPill)
                }
            }
        }
    }
}

// --- Menu entry ---------------------------------------------------

@Composable
private fun MenuEntry(
    action: PillAction,
    onClick: () -> Unit,
) {
    val colors = LocalDesignColors.current
    // Disabled actions still render, only dimmed. The same tint is passed to both the icon and the
    // label.
    val tint = if (action.enabled) colors.onPill else colors.onPill.copy(alpha = DIM_ALPHA)
    val haptics = LocalHapticFeedback.current
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(min = MenuItemHeight)
                .clip(MenuEntryShape)
                .clickable(
                    interactionSource = null,
                    indication = ripple(),
                    enabled = action.enabled,
                    role = Role.Button,
                ) {
                    // When action.enabled is false the clickable is disabled, so neither the
                    // haptic nor onClick runs.
                    haptics.performHapticFeedback(HapticFeedbackType.ContextClick)
                    onClick()
                }
                .padding(start = 12.dp, end = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ActionIcon(action, tint)
        Spacer(Modifier.width(16.dp))
        // The action's contentDescription doubles as its visible label, cut to one line.
        Text(
            text = action.contentDescription,
            style = MaterialTheme.typography.labelLarge,
            color = tint,
            maxLines = 1,
        )
    }
}

// --- Scrim and overlay ---------------------------------------------

/**
 * The scrim behind an expanded menu: taps on it and the back gesture dismiss the menu.
 */
@Composable
private fun MenuOverlay(
    expanded: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier,
    menu: @Composable BoxScope.() -> Unit,
) {
    // Only registered as enabled while expanded, so a collapsed menu leaves back presses to other
    // handlers.
    BackHandler(enabled = expanded, onBack = onDismiss)

    // pointerInput below is keyed on Unit and keeps its first gesture block, so it reads onDismiss
    // through this state to always call the latest callback.
    val currentDismiss = rememberUpdatedState(onDismiss)
    // Expanded gives the theme scrim at 20% alpha. Collapsed targets Color.Unspecified, the value
    // the animation moves toward when the menu closes.
    val scrimColor = if (expanded) {
        MaterialTheme.colorScheme.scrim.copy(alpha = 0.2f)
    } else {
        Color.Unspecified
    }
    // Despite the name, this holds the animated colour itself, alpha included.
    val scrimAlpha by animateColorAsState(
        targetValue = scrimColor,
        animationSpec = emphasizedSpec(),
        label = "menuScrim",
    )
    // When collapsed, the scrim neither fills the screen nor installs a tap detector, so it adds
    // no touch target around the menu.
    val scrim =
        Modifier
            .then(if (expanded) Modifier.fillMaxSize() else Modifier)
            .background(scrimAlpha)
            .then(
                if (expanded) {
                    Modifier.pointerInput(Unit) { detectTapGestures { currentDismiss.value() } }
                } else {
                    Modifier
                },
            )

    // The caller's modifier is applied before the scrim, and the menu is anchored to the
    // bottom-end corner of the resulting area.
    Box(
        modifier = modifier.then(scrim),
        contentAlignment = Alignment.BottomEnd,
    ) {
        menu()
    }
}

/*
 * Decides how the navigation pill is drawn and manages the open or closed state of an optional
 * mode bar that can take over the pill. The bar state is saved across recreation. Effects close
 * the bar when it goes away, the pill hides, the keyboard opens or the selection changes. While
 * the bar is open, the pill decks are hidden. The code then hands the resolved actions and
 * visibility to either the Myzel composables or the standard row builders, and only one of them is
 * composed.
 */

/** Padding around the pill's item row. */
private val NavigationPillPadding = 6.dp
/** Gap between the pill's entries. */
private val NavigationEntryGap = 12.dp

/**
 * Floating navigation pill: a row of [items] with the entry at [selectedIndex] marked
 * as selected, plus optional [primaryAction] / [secondaryAction] buttons and an
 * optional [menu].
 *
 * A non-null [bar] is only used while no [primaryAction] is given. Its icon and label
 * then become the primary button, which expands the bar pill; the bar closes again
 * when the selection changes, the pill is hidden or the keyboard opens.
 *
 * In the Myzel design the Myzel variants of the pill are shown instead.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NavigationPill(
    items: List<PillItem>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    pillHeight: HazeState? = null,
    primaryAction: PillAction? = null,
    secondaryAction: PillAction? = null,
    visible: Boolean = true,
    menu: PillMenu? = null,
    bar: PillBar? = null,
) {
    // A caller-supplied primary action takes the place of the mode bar.
    val bar = if (primaryAction == null) bar else null
    // Whether the mode bar is expanded over the pill.
    var barOpen by rememberSaveable { mutableStateOf(false) }
    // This reads the keyboard inset as state, so a keyboard change recomposes and restarts the
    // effect below.
    val isKeyboardOpen = WindowInsets.isImeVisible
    // These keys only ever close the bar and never reopen it. For example, if the keyboard opens
    // while barOpen is true, isKeyboardOpen becomes true and barOpen is set to false.
    LaunchedEffect(bar == null, visible, isKeyboardOpen) {
        if (bar == null || !visible || isKeyboardOpen) {
            barOpen = false
        }
    }
    // This also runs on first composition, so an open state restored by rememberSaveable is closed
    // right away.
    LaunchedEffect(selectedIndex) {
        barOpen = false
    }
    if (bar != null) {
        // Calling the close callback resets barOpen, which makes the decks visible again.
        BarPill(bar, barOpen, modifier, pillHeight) { barOpen = false }
    }
    // Without a primary action, the mode bar's icon and label become the button
    // that opens the bar.
    val activePrimary = primaryAction ?: bar?.let {
        PillAction(icon = it.icon, contentDescription = it.label, onClick = { barOpen = true })
    }
    val activeSecondary = secondaryAction
    // For example, with visible true, a bar present and barOpen true, this is false, so the bar
    // replaces the pill decks.
    val decksVisible = visible && (bar == null || !barOpen)

    val isMyzel = isMyzelDesign()
    if (isMyzel) {
        // The menu variant is used only without a secondary action, and it receives no primary
        // action. In the Myzel design, a menu given together with a secondary action is not shown.
        if (menu != null && activeSecondary == null) {
            de.dalbevik.design.myzel.NavigationPillWithMenu(
                items,
                selectedIndex,
                onSelect,
                menu.actions,
                menu.icon,
                menu.label,
                modifier,
                pillHeight,
                decksVisible,
            )
            // The early return keeps the standard design from also being composed.
            return
        }

        de.dalbevik.design.myzel.NavigationPill(
            items,
            selectedIndex,
            onSelect,
            modifier,
            pillHeight,
            activePrimary,
            activeSecondary,
            decksVisible,
        )
        // This return likewise leaves the Myzel pill as the only one drawn.
        return
    }

    // Standard design. The row's entries first run the given callback, then select.
    val itemsRow: @Composable (() -> Unit) -> Unit = { onTap ->
        Row(
            Modifier.padding(NavigationPillPadding).selectableGroup(),
            horizontalArrangement = Arrangement.spacedBy(NavigationEntryGap, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An entry counts as selected only by index equality, so a selectedIndex outside the
            // list marks no entry.
            items.forEachIndexed { index, item ->
                PillEntry(item, index == selectedIndex) { onTap(); onSelect(index) }
            }
        }
    }

    if (menu == null) {
        PillRow(modifier, pillHeight, activePrimary, activeSecondary, decksVisible) {
            // Without a menu, entries have no extra tap work and only call onSelect.
            itemsRow {}
        }
    } else {
        // The row builder is passed unrendered, so PillRowWithMenu supplies the callback that runs
        // before each selection.
        PillRowWithMenu(
            modifier,
            pillHeight,
            activePrimary,
            activeSecondary,
            menu,
            decksVisible,
            selectedIndex,
            itemsRow,
        )
    }
}

/*
 * Builds a floating navigation pill for the bottom of the screen. PillEntry draws one selectable
 * tab whose background and content colours animate with the selection. PillRow places optional
 * primary and secondary actions around the caller's content inside a capsule surface. That surface
 * slides in from below when compactActionStyle is set and the keyboard is closed. PillRowWithMenu
 * wraps PillRow in a MenuOverlay and keeps a saved expanded flag, which is reset whenever the row
 * hides, a secondary action is present or selectedMenuId changes.
 */

/**
 * Fifty percent corners turn any height into a full capsule; at RowPillHeight 72dp each corner radius
 * is 36dp.
 */
private val RowPillShape = RoundedCornerShape(percent = 50)

/**
 * A fixed radius rather than a percentage keeps an entry that widens to show its label a rounded
 * rectangle instead of a stretched capsule.
 */
private val RowEntryShape = RoundedCornerShape(22.dp)

/**
 * With RowItemHeight centred inside, (72 - 58) / 2 = 7dp is left above and below, the same as
 * RowPillPadding at the sides.
 */
private val RowPillHeight = 72.dp

/**
 * Used as both minimum height and minimum width, so an entry without its label is at least a 58dp
 * square.
 */
private val RowItemHeight = 58.dp

private val RowPillPadding = 7.dp

private val RowPillGap = 8.dp

/**
 * Draws one tab of the pill; the caller decides which entry is selected and reacts to onClick.
 */
@Composable
private fun PillEntry(
    item: PillItem,
    selected: Boolean,
    labelVisible: Boolean = true,
    onClick: () -> Unit,
) {
    val colorScheme = MaterialTheme.colorScheme
    // The colour animates to primaryContainer on selection and fades back to transparent when the
    // entry is deselected.
    val background by animateColorAsState(
        if (selected) colorScheme.primaryContainer else Color.Transparent,
        emphasizedSpec(),
        label = "pillEntry",
    )
    val contentColor by animateColorAsState(
        if (selected) colorScheme.onPrimaryContainer else LocalDesignColors.current.onPillVariant,
        emphasizedSpec(),
        label = "pillContent",
    )
    // Read during composition because a CompositionLocal cannot be read inside the onClick lambda.
    val haptic = LocalHapticFeedback.current

    // Clip comes before background and selectable so that both the fill and the ripple stay inside
    // RowEntryShape. animateContentSize comes last so the width change when the label appears is
    // animated.
    Box(
        modifier = Modifier
            .heightIn(min = RowItemHeight)
            .widthIn(min = RowItemHeight)
            .clip(RowEntryShape)
            .background(background)
            .selectable(
                selected = selected,
                interactionSource = null,
                indication = ripple(),
                role = Role.Tab,
                onClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.SegmentTick)
                    onClick()
                },
            )
            .semantics { contentDescription = item.label }
            .animateContentSize(emphasizedSpec()),
        contentAlignment = Alignment.Center,
    ) {
        // The label is only shown next to the icon of the selected entry.
        val showLabel = selected && labelVisible
        // The wider padding gives the icon and the label room; without the label the entry
        // narrows, down to the 58dp minimum.
        Row(
            modifier = Modifier.padding(horizontal = if (showLabel) 14.dp else 9.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ItemIcon(item, contentColor)

            if (showLabel) {
                Spacer(Modifier.width(8.dp))
                // One line with an ellipsis keeps a long label from growing the entry past its
                // height.
                Text(
                    text = item.label,
                    color = contentColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}

/**
 * Lays out the visible pill, with the content placed between the optional action buttons.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PillRow(
    modifier: Modifier,
    surface: HazeState?,
    primaryAction: PillAction?,
    secondaryAction: PillAction?,
    compactActionStyle: Boolean,
    content: @Composable () -> Unit,
) {
    // The pill is hidden while the keyboard is open.
    val imeVisible = WindowInsets.isImeVisible
    // The slide offset is the full content height, so the pill enters from below and leaves
    // downward while fading.
    AnimatedVisibility(
        visible = compactActionStyle && !imeVisible,
        modifier = modifier,
        enter = slideInVertically(emphasizedSpec()) { it } + fadeIn(emphasizedSpec()),
        exit = slideOutVertically(emphasizedSpec()) { it } + fadeOut(emphasizedSpec()),
    ) {
        // navigationBarsPadding keeps the pill above the system navigation bar before the 16dp
        // margins are added.
        Row(
            modifier = Modifier
                .navigationBarsPadding()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(RowPillGap, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FloatingSurface(RowPillShape, surface, Modifier.height(RowPillHeight)) {
                Row(
                    modifier = Modifier.padding(horizontal = RowPillPadding),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A divider is drawn only when its action exists, so there is never a loose
                    // divider at an edge.
                    if (primaryAction != null) {
                        PillActionButton(primaryAction)
                        PillDivider()
                    }
                    // The weight with fill = false lets the content shrink to the width left after
                    // the actions, without stretching it when it is smaller.
                    Box(Modifier.weight(1f, fill = false)) {
                        content()
                    }
                    if (secondaryAction != null) {
                        PillDivider()
                        PillActionButton(secondaryAction)
                    }
                }
            }
        }
    }
}

/**
 * Adds a menu layer around PillRow and manages whether it is expanded.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PillRowWithMenu(
    modifier: Modifier,
    surface: HazeState?,
    primaryAction: PillAction?,
    secondaryAction: PillAction?,
    menuGroups: PillMenu,
    compactActionStyle: Boolean,
    selectedMenuId: Int,
    content: @Composable (() -> Unit) -> Unit,
) {
    val imeVisible = WindowInsets.isImeVisible
    val shown = compactActionStyle && !imeVisible
    // The menu only unfolds while there is no secondary action.
    val canUnfold = secondaryAction == null
    // rememberSaveable keeps the flag across configuration changes.
    var expanded by rememberSaveable { mutableStateOf(false) }

    // Keyed on both values, so this reruns when either changes; it only ever closes the menu.
    LaunchedEffect(shown, canUnfold) {
        if (!shown || !canUnfold) {
            expanded = false
        }
    }

    // Collapse the menu whenever the selection changes.
    LaunchedEffect(selectedMenuId) {
        // This effect also runs when first composed, so a restored saved value of true is reset to
        // false.
        expanded = false
    }

    // Passed to the overlay so that it can close the menu.
    val dismissMenu: () -> Unit = { expanded = false }
    MenuOverlay(expanded, dismissMenu, modifier) {
        Column(horizontalAlignment = Alignment.End) {
            // The unfolded menu stands above the pill, one entry per action; an entry closes the
            // menu before its action runs.
            AnimatedVisibility(expanded) {
                FloatingSurface(MenuShape, surface, Modifier.padding(horizontal = 16.dp).width(IntrinsicSize.Max)) {
                    Column(Modifier.padding(PillPadding)) {
                        menuGroups.actions.forEach { action -> MenuEntry(action) { expanded = false; action.onClick() } }
                    }
                }
            }
            // The computed shown is passed as compactActionStyle, so PillRow checks the keyboard
            // again and reaches the same result.
            PillRow(
                Modifier,
                surface,
                primaryAction,
                secondaryAction,
                shown,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The entries close the menu before they select.
                    content(dismissMenu)
                    // The menu button takes the place of the secondary action.
                    if (canUnfold) {
                        PillDivider()
                        MenuButton(menuGroups.icon, menuGroups.label, menuGroups.actions, expanded) { expanded = !expanded }
                    }
                }
            }
        }
    }
}

/** One scroll behaviour for the pill, kept across recompositions. */
@Composable
fun rememberPillScrollBehavior(): PillScrollBehavior = remember { PillScrollBehavior() }

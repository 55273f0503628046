/*
 * Builds the standard floating action pill and its pieces in Compose. The public ActionPill
 * chooses one of three paths: the Myzel variant when that design is active, a single whole-pill
 * button when only onClick is given, or PillRow with a labelled entry built here as its content.
 * ActionLabel draws the icon and text inside that entry, ActionIcon draws a PillAction icon with
 * an optional count badge, and BarClose is a round close key. The file-level sizes and shapes keep
 * these pieces aligned with each other.
 */
package de.dalbevik.design.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.dalbevik.design.R
import de.dalbevik.design.myzel.ActionPill as MyzelActionPill
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.design.theme.emphasizedSpec
import de.dalbevik.design.theme.isMyzelDesign
import unnamed.PillState

/** Disabled-entry opacity. */
private const val DISABLED_ALPHA = 0.38f

/** Divider tint opacity. */
private const val DIVIDER_ALPHA = 0.3f

/** Scrim opacity when the menu opens. */
private const val SCRIM_ALPHA = 0.2f

/** The pill container shape. */
private val PillShape = PillDefaults.shape

/** The entry shape. */
private val EntryShape = PillDefaults.buttonShape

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
private val MenuShape = PillDefaults.shape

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
    pillState: PillState? = null,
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

/*
 * Builds a floating navigation pill for the bottom of the screen. PillEntry draws one selectable
 * tab whose background and content colours animate with the selection. PillRow places optional
 * primary and secondary actions around the caller's content inside a capsule surface. That surface
 * slides in from below when compactActionStyle is set and the keyboard is closed. PillRowWithMenu
 * wraps PillRow in a MenuOverlay and keeps a saved expanded flag, which is reset whenever the row
 * hides, a secondary action is present or selectedMenuId changes.
 */
package de.dalbevik.design.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.design.theme.emphasizedSpec
import unnamed.ij2

/**
 * Fifty percent corners turn any height into a full capsule; at PillHeight 72dp each corner radius
 * is 36dp.
 */
private val PillShape = RoundedCornerShape(percent = 50)

/**
 * A fixed radius rather than a percentage keeps an entry that widens to show its label a rounded
 * rectangle instead of a stretched capsule.
 */
private val EntryShape = RoundedCornerShape(22.dp)

/**
 * With ItemHeight centred inside, (72 - 58) / 2 = 7dp is left above and below, the same as
 * PillPadding at the sides.
 */
private val PillHeight = 72.dp

/**
 * Used as both minimum height and minimum width, so an entry without its label is at least a 58dp
 * square.
 */
private val ItemHeight = 58.dp

private val PillPadding = 7.dp

private val PillGap = 8.dp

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
    // EntryShape. animateContentSize comes last so the width change when the label appears is
    // animated.
    Box(
        modifier = Modifier
            .heightIn(min = ItemHeight)
            .widthIn(min = ItemHeight)
            .clip(EntryShape)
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
    surface: ij2,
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
            horizontalArrangement = Arrangement.spacedBy(PillGap, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FloatingSurface(PillShape, surface, Modifier.height(PillHeight)) {
                Row(
                    modifier = Modifier.padding(horizontal = PillPadding),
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
    surface: ij2,
    primaryAction: PillAction?,
    secondaryAction: PillAction?,
    menuGroups: PillMenu,
    compactActionStyle: Boolean,
    selectedMenuId: Int,
    content: @Composable (PillMenu) -> Unit,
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
        // The computed shown is passed as compactActionStyle, so PillRow checks the keyboard again
        // and reaches the same result.
        PillRow(
            Modifier,
            surface,
            primaryAction,
            secondaryAction,
            shown,
        ) {
            content(menuGroups)
        }
    }
}

/*
 * Builds the pieces of a pill-shaped overflow menu: a toggle button that rotates between the
 * caller's icon and a close X, one row per action, and a scrim overlay that hosts the menu
 * content. The expanded flag comes from the caller; these composables read it to choose icons,
 * scrim colour and input handling, and report clicks, taps and back presses through callbacks.
 * Every button and entry click triggers context-click haptics before its callback runs.
 */
package de.dalbevik.design.components

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import de.dalbevik.design.R
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.design.theme.emphasizedSpec

/**
 * Alpha applied to the onPill tint of a disabled entry, so its icon and label dim together.
 */
private const val DIM_ALPHA = 0.38f

/**
 * Used both as the square size of the menu button and as the minimum height of each entry row.
 */
private val ItemHeight = 48.dp

private val EntryShape = ShapeDefaults.ExtraLarge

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
                .size(ItemHeight)
                .clip(EntryShape)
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
                Icon(Phosphor.close, contentDescription = null, tint = colors.onPill)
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
                .heightIn(min = ItemHeight)
                .clip(EntryShape)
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

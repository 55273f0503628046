/*
 * Builds the floating bottom bars of the design system in Compose: rows of navigation entries or
 * toolbar actions with optional round side buttons, a variant with a pop-up action menu over a
 * scrim, and a variant that pairs navigation with a toolbar. Each bar is drawn on FloatingSurface,
 * which stacks the shadow, clip, blurred or solid fill, dark-theme border and key edge, and
 * provides the content colour. ActionPill, NavigationPill and ToolbarPill all go through PillRow,
 * which hides the bar while the soft keyboard is visible; the menu and toolbar variants repeat
 * that hiding themselves. Navigation entries report taps by index, and the width helpers at the
 * end repeat PillEntry's paddings and spacers, so the two must change together.
 */
package de.dalbevik.design.myzel

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.dalbevik.design.R
import de.dalbevik.design.components.CountBadge
import de.dalbevik.design.components.FloatingKnob
import de.dalbevik.design.components.FloatingMenuEntry
import de.dalbevik.design.components.KeyStyle
import de.dalbevik.design.components.Led
import de.dalbevik.design.components.PillAction
import de.dalbevik.design.components.PillBarHeight
import de.dalbevik.design.components.PillItem
import de.dalbevik.design.components.keyEdge
import de.dalbevik.design.theme.DesignType
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.design.theme.LocalDesignEffects
import de.dalbevik.design.theme.emphasizedSpec
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect

// Scrim over the content while the action menu is expanded.
private const val SCRIM_ALPHA = 0.45f


///////////////// BEGIN ActionPill view //////////

/** A pill showing a single labelled action, flanked by optional leading/trailing action buttons. */
@Composable
fun ActionPill(
    title: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    onClick: (() -> Unit)? = null,
    hazeState: HazeState? = null,
    leading: PillAction? = null,
    trailing: PillAction? = null,
    visible: Boolean = true,
) {
    // PillRow supplies the keyboard hiding, the side buttons and the floating surface, so this
    // body only builds the single key inside the pill.
    PillRow(modifier, hazeState, leading, trailing, visible) {
        val colorScheme = MaterialTheme.colorScheme
        val colors = LocalDesignColors.current
        // The key is only actionable when onClick is given: the label then uses onPrimary on a
        // primary fill, and otherwise the muted graphite colour on the bare bar.
        val foreground = if (onClick != null) colorScheme.onPrimary else colors.onGraphiteMuted
        val haptics = LocalHapticFeedback.current
        Box(
            Modifier
                .padding(PillPadding)
                .heightIn(min = ItemHeight)
                .clip(KeyShape)
                .then(
                    if (onClick != null) {
                        // The primary fill and the click handler are added together, so a pill
                        // without onClick has no fill, no ripple and no button role.
                        Modifier
                            .background(colorScheme.primary)
                            .clickable(interactionSource = null, indication = ripple(), role = Role.Button) {
                                // Haptic feedback fires before the caller's handler, so the user
                                // feels it even if onClick navigates away at once.
                                haptics.performHapticFeedback(HapticFeedbackType.Confirm)
                                onClick()
                            }
                    } else {
                        Modifier
                    }
                )
                .animateContentSize(emphasizedSpec()),
            contentAlignment = Alignment.Center
        ) {
            // The 16dp horizontal padding is inside the clipped key, so it widens the coloured
            // fill rather than the gap around it.
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = foreground)
                    Spacer(Modifier.width(8.dp))
                }
                Text(
                    title.uppercase(),
                    color = foreground,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = DesignType.key.copy(fontSize = 12.sp)
                )
            }
        }
    }
}

///////////////// END ActionPill view //////////

/**
 * The floating key-cap surface behind pills and buttons: a blurred (or solid) bar fill with an
 * optional shadow, a border on dark themes and the graphite key edge.
 */
@Composable
public fun FloatingSurface(
    shape: Shape,
    hazeState: HazeState?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val effects = LocalDesignEffects.current
    val palette = LocalDesignColors.current
    val bar = palette.bar
    val blurBackground = MaterialTheme.colorScheme.background
    // Blur needs both the theme effect switch and a HazeState; if either is missing, the surface
    // falls back to a solid fill of the bar colour.
    val blur = effects.blur && hazeState != null
    val surfaceModifier = modifier
        .then(
            if (effects.shadows) {
                // The shadow is applied before clip so it is drawn outside the shape; placed after
                // clip, it would be cut away.
                Modifier.shadow(8.dp, shape, ambientColor = Color.Black, spotColor = Color.Black)
            } else {
                Modifier
            }
        )
        .clip(shape)
        .then(
            if (blur) {
                // The non-null assertion holds because blur is true only when hazeState is not
                // null. The blurred backdrop is tinted with the bar colour at BAR_OPACITY, so it
                // stays mostly opaque and readable over busy content.
                Modifier.hazeEffect(state = hazeState!!) {
                    blurRadius = 24.dp
                    backgroundColor = blurBackground
                    val tint = bar.copy(alpha = BAR_OPACITY)
                    require(tint.isSpecified) { "color must be specified" }
                    tints = listOf(HazeTint(tint))
                }
            } else {
                // Without blur, the bar colour is drawn at full opacity.
                Modifier.background(bar)
            }
        )
        .then(if (palette.isDark) Modifier.border(1.dp, palette.barBorder, shape) else Modifier)
        .keyEdge(KeyStyle.GRAPHITE)
    // Content colour is set to onGraphite, so icons and text inside any floating surface default
    // to it unless they pass their own tint.
    CompositionLocalProvider(LocalContentColor provides palette.onGraphite) {
        Box(surfaceModifier, contentAlignment = Alignment.Center) {
            content()
        }
    }
}

/**
 * Corner radius shared by the navigation pill, the toolbar pill and the PillRow surface.
 */
private val PillShape = RoundedCornerShape(22.dp)

// Navigation pill internals.

private val PillHeight = PillBarHeight

/**
 * Minimum size of an entry or toolbar button, and the width that navigationWidthWithLabel and
 * labelsFit count for each unselected entry and each toolbar action.
 */
private val ItemHeight = 44.dp
/**
 * Used both as layout padding and as a term in the width helpers; changing it here changes both in
 * step.
 */
private val PillPadding = 4.dp             // outer inset
private val EntryIconSize = 22.dp
/**
 * With a 44dp item and a 22dp icon, an unselected entry gets (44 − 22) / 2 = 11dp on each side and
 * comes out 44dp wide; the selected entry uses this 12dp instead.
 */
private val ActiveEntryPadding = 12.dp     // active entry: padding replaces the icon-centering inset
/**
 * Also counted in navigationWidthWithLabel; keep it in step with the Led call in PillEntry.
 */
private val EntryLedDiameter = 6.dp        // active entry: status LED
private val EntryGap = 4.dp
/**
 * Used between the pill and its side buttons, between the navigation and toolbar pills, and below
 * the menu panel.
 */
private val PillGap = 10.dp                // gap between the pill and its side buttons

/**
 * Alpha of the bar tint over the blurred backdrop in FloatingSurface.
 */
private const val BAR_OPACITY = 0.92f
/**
 * Alpha applied to the icon tint of disabled actions, both in side buttons and in toolbar entries.
 */
private const val DISABLED_ALPHA = 0.38f

// Menu panel and its entries.

private val MenuShape = RoundedCornerShape(26.dp)
/**
 * Clip shape of each navigation entry and of the ActionPill key.
 */
private val KeyShape = RoundedCornerShape(24.dp)
/**
 * Fixed width of the action menu panel, whatever the length of its entries.
 */
private val MenuWidth = 264.dp
private val MenuEntryHeight = 48.dp

///////////////// BEGIN NavigationPill view //////////

/** The navigation pill: the selected item shows its label, flanked by optional action buttons. */
@Composable
fun NavigationPill(
    items: List<PillItem>,
    selection: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    hazeState: HazeState? = null,
    leading: PillAction? = null,
    trailing: PillAction? = null,
    visible: Boolean = true,
) {
    // Entries are spaced by EntryGap and centred, so the pill wraps its entries instead of filling
    // the row.
    PillRow(modifier, hazeState, leading, trailing, visible) {
        Row(
            Modifier.padding(PillPadding).selectableGroup(),
            horizontalArrangement = Arrangement.spacedBy(EntryGap, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An entry is selected only when its index equals selection; a selection outside the
            // list leaves every entry unselected, and each tap reports its own index through
            // onSelect.
            items.forEachIndexed { index, item ->
                PillEntry(item, index == selection) { onSelect(index) }
            }
        }
    }
}

///////////////// END NavigationPill view //////////

///////////////// BEGIN PillActionButton subview //////////

/** One of the round buttons beside the pill. */
@Composable
private fun PillActionButton(action: PillAction, hazeState: HazeState?) {
    // The surface and the inner clickable box are both PillHeight square, so the ripple fills the
    // whole circle.
    FloatingSurface(CircleShape, hazeState, Modifier.size(PillHeight), content = {
        Box(
            Modifier
                .size(PillHeight)
                .clickable(
                    interactionSource = null,
                    indication = ripple(),
                    enabled = action.enabled,
                    role = Role.Button,
                    onClick = action.onClick
                )
                .semantics { contentDescription = action.contentDescription },
            contentAlignment = Alignment.Center
        ) {
            // The action's contentDescription is set on the clickable box, and the icon is passed
            // no description, so screen readers announce the button once.
            val tint = LocalDesignColors.current.onGraphite
            ActionIcon(action, if (!action.enabled) tint.copy(alpha = DISABLED_ALPHA) else tint)
        }
    } )
}

///////////////// END PillActionButton subview //////////

///////////////// BEGIN ActionIcon subview //////////

@Composable
private fun ActionIcon(action: PillAction, tint: Color) {
    // The badge is aligned to the icon's top-end corner and shifted outward, so it overlaps the
    // corner without changing the icon's layout size.
    Box {
        Icon(action.icon, contentDescription = null, tint = tint)
        val badgeCount = action.badgeCount
        // A null or zero count shows no badge, and a negative count is also skipped.
        if (badgeCount != null && badgeCount > 0) {
            CountBadge(badgeCount, Modifier.align(Alignment.TopEnd).offset(8.dp, (-6).dp))
        }
    }
}

///////////////// END ActionIcon subview //////////

///////////////// BEGIN NavigationPillWithMenu view //////////


/**
 * The navigation pill with a menu button beside it. The button opens a panel listing the actions
 * above it; while the panel is open a scrim covers the content and a tap or back closes it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NavigationPillWithMenu(
    items: List<PillItem>,
    selection: Int,
    onSelect: (Int) -> Unit,
    actions: List<PillAction>,
    menuIcon: ImageVector,
    menuLabel: String,
    modifier: Modifier = Modifier,
    hazeState: HazeState? = null,
    visible: Boolean = true,
    extras: @Composable (() -> Unit)? = null,
    extraControls: (@Composable (Boolean) -> Unit)? = null,
) {
    // Hidden while the keyboard is open.
    val shown = visible && !WindowInsets.isImeVisible
    // rememberSaveable keeps the menu open across configuration changes such as rotation.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // Collapses the menu whenever the bar is hidden, for example by the keyboard, so it does not
    // pop back open when the bar returns.
    LaunchedEffect(shown) {
        if (!shown) expanded = false
    }
    // Back is intercepted only while the menu is open; once collapsed, back goes to the rest of
    // the app.
    BackHandler(enabled = expanded) { expanded = false }
    // The scrim colour animates between transparent and the theme scrim at SCRIM_ALPHA, so opening
    // and closing the menu dims and undims the content.
    val scrimColor by animateColorAsState(
        targetValue = if (expanded) MaterialTheme.colorScheme.scrim.copy(alpha = SCRIM_ALPHA) else Color.Transparent,
        animationSpec = emphasizedSpec(),
        label = "menuScrim"
    )
    // The box fills the screen only while expanded; when collapsed it wraps just the bar, so the
    // transparent scrim area does not take taps away from content.
    Box(
        modifier
            .then(if (expanded) Modifier.fillMaxSize() else Modifier)
            .background(scrimColor)
            // Full-screen scrim dims content and routes a tap to collapse the menu.
            .then(
                if (expanded) {
                    // The tap detector exists only while expanded. Taps that reach the scrim,
                    // rather than being consumed by the pill or the menu, collapse the menu.
                    Modifier.pointerInput(Unit) { detectTapGestures(onTap = { expanded = false }) }
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Slides in from and out to the bottom by the content's full height, combined with a fade.
        AnimatedVisibility(
            visible = shown,
            enter = slideInVertically(emphasizedSpec()) { it } + fadeIn(emphasizedSpec()),
            exit = slideOutVertically(emphasizedSpec()) { it } + fadeOut(emphasizedSpec()),
        ) {
            // BoxWithConstraints exposes maxWidth after the side and bottom padding, which the
            // pill placement below is computed from.
            BoxWithConstraints(
                Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            ) {
                // Centred on screen, but never overlapping the menu button.
                val available = maxWidth - PillHeight - PillGap
                // The pill is as wide as its widest-label layout, but no wider than the space left
                // of the menu button and its gap.
                val pillWidth = navigationWidthWithLabel(items).coerceAtMost(available)
                // The pill is centred, then pulled left if its right edge would pass the available
                // space. For example, with maxWidth 360dp, available 296dp and pillWidth 250dp,
                // the centred offset of 55dp is capped to 46dp. It never goes below zero.
                val pillOffset = ((maxWidth - pillWidth) / 2)
                    .coerceAtMost(available - pillWidth)
                    .coerceAtLeast(0.dp)
                FloatingSurface(
                    PillShape,
                    hazeState,
                    Modifier
                        .align(Alignment.BottomStart)
                        .offset(x = pillOffset)
                        .width(pillWidth)
                        .height(PillHeight)
                ) {
                    // The pill width is fixed from outside, so SpaceEvenly spreads the entries
                    // across it rather than bunching them in the middle.
                    Row(
                        Modifier.fillMaxWidth().padding(PillPadding).selectableGroup(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        items.forEachIndexed { index, item ->
                            PillEntry(item, index == selection) { onSelect(index) }
                        }
                    }
                }

                // The menu panel and its button share a bottom-end column, so the panel opens
                // directly above the button, right-aligned to it.
                Column(Modifier.align(Alignment.BottomEnd), horizontalAlignment = Alignment.End) {
                    // The panel grows and scales from its bottom-right corner, toward the button.
                    // clip is off so the scaled surface and its shadow are not cut by the
                    // expanding bounds.
                    AnimatedVisibility(
                        expanded,
                        enter = expandVertically(emphasizedSpec(), expandFrom = Alignment.Bottom, clip = false) +
                            scaleIn(emphasizedSpec(), initialScale = 0.6f, transformOrigin = TransformOrigin(1f, 1f)) +
                            fadeIn(emphasizedSpec()),
                        exit = shrinkVertically(emphasizedSpec(), shrinkTowards = Alignment.Bottom, clip = false) +
                            scaleOut(emphasizedSpec(), targetScale = 0.6f, transformOrigin = TransformOrigin(1f, 1f)) +
                            fadeOut(emphasizedSpec()),
                    ) {
                        // The bottom padding on the surface modifier puts PillGap between the
                        // panel and the button.
                        FloatingSurface(MenuShape, hazeState, Modifier.padding(bottom = PillGap)) {
                            Column(Modifier.width(MenuWidth).padding(8.dp)) {
                                // Optional caller content goes above the action list, separated by
                                // a 4dp spacer only when it is present.
                                if (extras != null) {
                                    extras()
                                    Spacer(Modifier.height(4.dp))
                                }
                                // The second argument is true for every entry except the last one.
                                actions.forEachIndexed { index, action ->
                                    FloatingMenuEntry(action, index < actions.size - 1) {
                                        // The menu is collapsed before the action runs, so an
                                        // action that opens another screen leaves no open menu
                                        // behind.
                                        expanded = false
                                        action.onClick()
                                    }
                                }
                            }
                        }
                    }
                    // Clicking the button toggles the menu; closing it also happens through the
                    // scrim, back, an entry, or the bar hiding.
                    MenuButton(menuIcon, menuLabel, actions, expanded, hazeState, extraControls) {
                        expanded = !expanded
                    }
                }
            }
        }
    }
}
///////////////// END NavigationPillWithMenu view //////////

///////////////// BEGIN MenuButton subview //////////

@Composable
private fun MenuButton(
    icon: ImageVector,
    label: String,
    actions: List<PillAction>,
    expanded: Boolean,
    hazeState: HazeState?,
    extraControls: (@Composable (Boolean) -> Unit)?,
    onClick: () -> Unit,
) {
    // While expanded, the knob's label switches to the close string, matching the close icon shown
    // below.
    val closeLabel = stringResource(R.string.nd_menu_close)
    val tint = LocalDesignColors.current.onGraphite
    FloatingKnob(if (expanded) closeLabel else label, expanded, hazeState, onClick) {
        // Badge counts of all actions are summed, with null counted as zero, so the collapsed
        // button shows how many items wait inside the menu.
        val totalBadgeCount = actions.sumOf { it.badgeCount ?: 0 }
        // A caller's extraControls replaces the default icon entirely and is told whether the menu
        // is expanded; otherwise the icon switches between close and the menu icon.
        if (extraControls != null) {
            extraControls(expanded)
        } else if (expanded) {
            Icon(Icons.Filled.Close, contentDescription = null, tint = tint)
        } else {
            Icon(icon, contentDescription = null, tint = tint)
        }
        // The total badge is hidden while the menu is open, because each entry's own count is then
        // visible.
        if (totalBadgeCount>0 && !expanded ) {
            CountBadge(totalBadgeCount, Modifier.align(Alignment.TopEnd).offset((-8).dp, 8.dp))
        }
    }
}

///////////////// END MenuButton subview //////////

///////////////// BEGIN NavigationPillWithToolbar view //////////

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NavigationPillWithToolbar(
    items: List<PillItem>,
    selection: Int,
    onSelect: (Int) -> Unit,
    actions: List<PillAction>,
    modifier: Modifier = Modifier,
    hazeState: HazeState? = null,
    visible: Boolean = true,
) {
    // Hidden while the keyboard is open.
    val shown = visible && !WindowInsets.isImeVisible
    // The keyboard hiding and slide animation repeat PillRow's, because this variant lays out two
    // surfaces instead of one.
    AnimatedVisibility(
        visible = shown,
        modifier = modifier,
        enter = slideInVertically(emphasizedSpec()) { it } + fadeIn(emphasizedSpec()),
        exit = slideOutVertically(emphasizedSpec()) { it } + fadeOut(emphasizedSpec()),
    ) {
        BoxWithConstraints(
            Modifier
                .navigationBarsPadding()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        ) {
            // Labels are shown only if the navigation pill with its widest label, the gap and the
            // toolbar all fit in maxWidth; otherwise every entry, even the selected one, shows its
            // icon alone.
            val showLabels = labelsFit(items, actions.size, maxWidth)
            Row(
                horizontalArrangement = Arrangement.spacedBy(PillGap, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each surface wraps its content, and the outer row centres the pair with PillGap
                // between them.
                FloatingSurface(PillShape, hazeState, Modifier.height(PillHeight)) {
                    Row(
                        Modifier.padding(PillPadding).selectableGroup(),
                        horizontalArrangement = Arrangement.spacedBy(EntryGap, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        items.forEachIndexed { index, item ->
                            PillEntry(item, index == selection, showLabels) { onSelect(index) }
                        }
                    }
                }
                // Toolbar actions sit on their own surface, outside the selectable group, so they
                // are not grouped with the navigation tabs for accessibility.
                FloatingSurface(PillShape, hazeState, Modifier.height(PillHeight)) {
                    Row(
                        Modifier.padding(PillPadding),
                        horizontalArrangement = Arrangement.spacedBy(EntryGap, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        actions.forEach { ToolbarEntry(it) }
                    }
                }
            }
        }
    }
}

///////////////// END NavigationPillWithToolbar view //////////

///////////////// BEGIN ToolbarEntry subview //////////

@Composable
private fun ToolbarEntry(action: PillAction) {
    // Toolbar entries are 44dp circular buttons; disabled ones keep their slot but dim their icon
    // and ignore clicks.
    val haptics = LocalHapticFeedback.current
    val colors = LocalDesignColors.current
    // The disabled colour is onGraphite at DISABLED_ALPHA, the same dimming PillActionButton uses.
    val color = if (action.enabled) colors.onGraphite else colors.onGraphite.copy(alpha = DISABLED_ALPHA)
    Box(
        Modifier
            .size(ItemHeight)
            .clip(CircleShape)
            .clickable(interactionSource = null, indication = ripple(), enabled = action.enabled, role = Role.Button) {
                // A context-click haptic plays before the action's handler runs; it is skipped
                // when the entry is disabled, because clickable is then off.
                haptics.performHapticFeedback(HapticFeedbackType.ContextClick)
                action.onClick()
            }
            .semantics { contentDescription = action.contentDescription },
        contentAlignment = Alignment.Center
    ) {
        // The icon and badge come from the same ActionIcon as the round side buttons, so badges
        // look the same in both places.
        ActionIcon(action, color)
    }
}

///////////////// END ToolbarEntry subview //////////

///////////////// BEGIN ToolbarPill view //////////

@Composable
fun ToolbarPill(
    actions: List<PillAction>,
    modifier: Modifier = Modifier,
    hazeState: HazeState? = null,
    leading: PillAction? = null,
    trailing: PillAction? = null,
    visible: Boolean = true,
) {
    // The actions are laid out like NavigationPillWithToolbar's toolbar, but inside PillRow, so
    // they can have side buttons.
    PillRow(modifier, hazeState, leading, trailing, visible) {
        Row(
            Modifier.padding(PillPadding),
            horizontalArrangement = Arrangement.spacedBy(EntryGap, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            actions.forEach { ToolbarEntry(it) }
        }
    }
}

///////////////// END ToolbarPill view //////////

///////////////// BEGIN PillRow subview //////////

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PillRow(
    modifier: Modifier,
    hazeState: HazeState?,
    leading: PillAction?,
    trailing: PillAction?,
    visible: Boolean,
    content: @Composable () -> Unit,
) {
    // Hidden while the keyboard is open.
    val shown = visible && !WindowInsets.isImeVisible
    // Sliding by the full height keeps the bar off-screen below the navigation bar inset while
    // hidden.
    AnimatedVisibility(
        visible = shown,
        modifier = modifier,
        enter = slideInVertically(emphasizedSpec()) { it } + fadeIn(emphasizedSpec()),
        exit = slideOutVertically(emphasizedSpec()) { it } + fadeOut(emphasizedSpec()),
    ) {
        // navigationBarsPadding keeps the bar above the system navigation bar, and the fixed 16dp
        // padding sets it off the screen edges.
        Row(
            Modifier
                .navigationBarsPadding()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(PillGap, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Side buttons appear only when given; spacedBy puts PillGap between whichever
            // children exist.
            leading?.let { PillActionButton(it, hazeState) }
            // weight with fill = false lets the pill shrink so the side buttons keep their size on
            // narrow screens, without stretching it when there is spare width.
            FloatingSurface(PillShape, hazeState, Modifier.height(PillHeight).weight(1f, fill = false)) {
                content()
            }
            trailing?.let { PillActionButton(it, hazeState) }
        }
    }
}
///////////////// END PillRow subview //////////

///////////////// BEGIN PillEntry subview //////////

@Composable
private fun PillEntry(
    item: PillItem,
    isSelected: Boolean,
    showLabels: Boolean = true,
    onClick: () -> Unit,
) {
    // Background and content colours animate between the selected and unselected values, so
    // selection changes cross-fade instead of jumping.
    val colors = LocalDesignColors.current
    val entryBackground by animateColorAsState(
        if (isSelected) colors.graphiteKey else Color.Transparent,
        emphasizedSpec(),
        label = "pillEntry"
    )
    val entryContent by animateColorAsState(
        if (isSelected) colors.onGraphite else colors.onGraphiteMuted,
        emphasizedSpec(),
        label = "pillContent"
    )
    val haptics = LocalHapticFeedback.current
    // Minimum height and width of ItemHeight keep each entry a 44dp target even when unselected
    // and icon-only.
    Box(
        Modifier
            .heightIn(min = ItemHeight)
            .widthIn(min = ItemHeight)
            .clip(KeyShape)
            .background(entryBackground)
            .then(if (isSelected) Modifier.keyEdge(KeyStyle.GRAPHITE) else Modifier)
            .selectable(isSelected, interactionSource = null, indication = ripple(), role = Role.Tab) {
                haptics.performHapticFeedback(HapticFeedbackType.SegmentTick)
                onClick()
            }
            .semantics { contentDescription = item.label }
            .animateContentSize(emphasizedSpec()),
        contentAlignment = Alignment.Center
    ) {
        // Only the selected entry can show its label, and only when the caller allows labels at
        // all.
        val showLabel = isSelected && showLabels
        // The horizontal padding switches from 11dp centring to ActiveEntryPadding when the label
        // shows; navigationWidthWithLabel counts the same terms.
        Row(
            Modifier.padding(horizontal = if (showLabel) ActiveEntryPadding else (ItemHeight - EntryIconSize) / 2),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showLabel) {
                // The LED uses the theme's primary colour, not the animated content colour, so it
                // stands out from the muted text.
                Led(MaterialTheme.colorScheme.primary, Modifier, EntryLedDiameter)
                Spacer(Modifier.width(2.dp))
            }
            ItemIcon(item, entryContent)
            if (showLabel) {
                Spacer(Modifier.width(8.dp))
                // The label is uppercased and cut to one line with an ellipsis; the width helper
                // measures the same uppercased text with the same style.
                Text(
                    item.label.uppercase(),
                    color = entryContent,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = DesignType.label
                )
            }
        }
    }
}

///////////////// END PillEntry subview //////////

///////////////// BEGIN ItemIcon subview //////////

@Composable
private fun ItemIcon(item: PillItem, tint: Color) {
    // The icon has a fixed EntryIconSize so the 11dp centring padding in PillEntry adds up to
    // exactly ItemHeight.
    Box {
        Icon(item.icon, contentDescription = null, modifier = Modifier.size(EntryIconSize), tint = tint)
        val badgeCount = item.badgeCount
        // As in ActionIcon, only positive counts show a badge; the offset here is a pixel
        // different for the smaller icon.
        if (badgeCount != null && badgeCount > 0) {
            CountBadge(badgeCount, Modifier.align(Alignment.TopEnd).offset(8.dp, (-7).dp))
        }
    }
}
///////////////// END ItemIcon subview //////////

// Whether the navigation pill (with the selected label shown) and a toolbar with the given number
// of entries fit side by side.
@Composable
private fun labelsFit(items: List<PillItem>, actionCount: Int, maxWidth: Dp): Boolean {
    // The toolbar width mirrors its layout: outer padding on both sides, a gap between each pair
    // and ItemHeight per action. For three actions this is 8 + 8 + 132 = 148dp.
    val toolbarWidth = PillPadding * 2 + EntryGap * (actionCount - 1) + ItemHeight * actionCount
    // The comparison uses <=, so a layout that exactly fills maxWidth still shows labels.
    return navigationWidthWithLabel(items) + PillGap + toolbarWidth <= maxWidth
}

// Width of the navigation pill when the selected entry shows its label, sized for the widest label.
@Composable
private fun navigationWidthWithLabel(items: List<PillItem>): Dp {
    // The measurer is remembered across recompositions; each label is measured with the same
    // style, uppercasing and single-line limit that PillEntry uses when rendering it.
    val measurer = rememberTextMeasurer()
    val style = DesignType.label
    val density = LocalDensity.current
    // The widest label is used, so the result holds whichever entry is selected; an empty list
    // gives 0dp for the label part.
    val maxLabelWidth = items.maxOfOrNull {
        with(density) { measurer.measure(it.label.uppercase(), style, maxLines = 1).size.width.toDp() }
    } ?: 0.dp
    // All entries but one are counted at ItemHeight, and the selected one as its paddings, the LED
    // term, the 2dp and 8dp spacers, the icon and the widest label, plus 1dp. For four items and a
    // 60dp label: 8 + 12 + 132 + 24 + 12 + 2 + 22 + 8 + 60 + 1 = 281dp.
    val labelWidth = PillPadding * 2 +
        EntryGap * (items.size - 1) +
        ItemHeight * (items.size - 1) +
        ActiveEntryPadding * 2 +
        EntryLedDiameter * 2 +
        2.dp +
        EntryIconSize +
        8.dp +
        maxLabelWidth +
        1.dp
    return labelWidth
}

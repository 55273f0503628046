/*
 * Builds floating bottom controls: a round knob button, a pill bar of selectable tabs with a
 * pop-up action menu, and the menu rows (actions, switches, section labels) that fill such menus.
 * Most composables check isDalbevikDesign() and draw one of two looks from the same PillItem and
 * PillAction data. DalbevikPillWithMenu owns the expanded state: its pill shows tabs through
 * DalbevikPillEntry and a DalbevikMenuButton that toggles the menu, and its menu lists
 * FloatingMenuEntry rows whose clicks close the menu before running the action. dalbevikBarWidth
 * measures the labels to size the bar, while pressedIn and CountBadge are visual helpers shared
 * across the file.
 */
package de.dalbevik.design.components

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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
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
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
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
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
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
import de.dalbevik.design.theme.DesignType
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.design.theme.emphasizedSpec
import de.dalbevik.design.theme.isDalbevikDesign
import dev.chrisbanes.haze.HazeState

/**
 * Alpha applied to the tint of disabled entries and switch rows, and to every disabled color in
 * graphiteSwitchColors.
 */
private const val DISABLED_ALPHA = 0.38f

private val EntryGap = 4.dp
private val EntryIconSize = 22.dp
private val EntryLedDiameter = 6.dp
private val MenuEntryHeight = 48.dp
private val MenuWidth = 264.dp

/** Height of the floating pill bar. */
val PillBarHeight = 52.dp

/**
 * Height of the pill bar, and also the knob size outside the Dalbevik design; DalbevikPillWithMenu
 * adds it to DalbevikMenuGap to place the menu above the bar.
 */
private val PillHeight = 52.dp

private val DalbevikPillShape = RoundedCornerShape(12.dp)
private val DalbevikEntryShape = RoundedCornerShape(8.dp)

private val DalbevikPillPadding = 5.dp
private val DalbevikItemHeight = 42.dp
private val DalbevikIconSize = 24.dp
private val DalbevikActiveStart = 9.dp
private val DalbevikActiveEnd = 14.dp
private val DalbevikDividerHeight = 24.dp
private val DalbevikMenuGap = 12.dp
private val DalbevikMenuPadding = 18.dp
private val DalbevikKnobSize = 56.dp

/**
 * Round clickable button that gets a haptic tick before onClick runs. Its size is 56 dp in the
 * Dalbevik design and 52 dp otherwise, and that size is set on both the surface and the inner Box
 * so the click area fills the whole surface. The HazeState is passed to FloatingSurface unchanged,
 * and the pressed-in look is drawn only while pressed is true.
 */
@Composable
fun FloatingKnob(
  contentDescription: String,
  pressed: Boolean,
  shape: HazeState?,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  content: @Composable BoxScope.() -> Unit,
) {
  val haptics = LocalHapticFeedback.current
  val size = if (isDalbevikDesign()) DalbevikKnobSize else PillHeight
  FloatingSurface(CircleShape, shape, modifier.size(size)) {
    Box(
      Modifier
        .size(size)
        .pressedIn(pressed)
        .clickable(interactionSource = null, indication = ripple(), role = Role.Button) {
          haptics.performHapticFeedback(HapticFeedbackType.ContextClick)
          onClick()
        }
        .semantics { this.contentDescription = contentDescription },
      contentAlignment = Alignment.Center,
    ) {
      content()
    }
  }
}

/**
 * Shows count on a primary-colored rounded box at least 16 dp square with 8 dp corners, so a
 * single digit renders round and more digits stretch it into a pill. The count is printed as
 * given; callers in this file show it only when it is above zero.
 */
@Composable
fun CountBadge(count: Int, modifier: Modifier = Modifier) {
  val colorScheme = MaterialTheme.colorScheme
  Box(
    modifier
      .heightIn(min = 16.dp)
      .widthIn(min = 16.dp)
      .clip(RoundedCornerShape(8.dp))
      .background(colorScheme.primary)
      .padding(horizontal = 4.dp),
    contentAlignment = Alignment.Center,
  ) {
    Text(
      count.toString(),
      color = colorScheme.onPrimary,
      style = DesignType.label.copy(fontSize = 10.sp, letterSpacing = 0.sp),
    )
  }
}

/**
 * Draws the item's icon and overlays a CountBadge on its top-end corner, shifted 8 dp right and 7
 * dp up so it overhangs the icon. The badge is skipped when badgeCount is null, zero or negative.
 */
@Composable
private fun ItemIcon(
  item: PillItem,
  tint: Color,
  size: Dp = EntryIconSize,
) {
  Box {
    Icon(
      imageVector = item.icon,
      contentDescription = null,
      modifier = Modifier.size(size),
      tint = tint,
    )
    val count = item.badgeCount
    if (count != null && count > 0) {
      CountBadge(count, Modifier.align(Alignment.TopEnd).offset(8.dp, (-7).dp))
    }
  }
}

/** Draws the pressed-in look (shade and inner top shadow) while [pressed] is true. */
@Composable
fun Modifier.pressedIn(pressed: Boolean): Modifier {
  // When not pressed, the modifier is returned unchanged and nothing extra is drawn.
  if (!pressed) return this
  return if (isDalbevikDesign()) {
    // In the Dalbevik design, the pressed color fills the area behind the content, and a black
    // shadow fading out over a fixed 6 dp is drawn over it.
    val pressedColor = LocalDesignColors.current.pressed
    drawWithContent {
      drawRect(pressedColor)
      drawContent()
      drawRect(
        Brush.verticalGradient(
          0f to Color.Black.copy(alpha = 0.22f),
          1f to Color.Transparent,
          endY = 6.dp.toPx(),
        ),
      )
    }
  } else {
    // In the other design, the shadow is darker and scales with the element's height; on a 52 dp
    // knob it fades out after 0.45 × 52 ≈ 23.4 dp.
    drawWithContent {
      drawContent()
      drawRect(
        Brush.verticalGradient(
          0f to Color.Black.copy(alpha = 0.55f),
          1f to Color.Transparent,
          endY = size.height * 0.45f,
        ),
      )
    }
  }
}

/**
 * Menu row for one action. In the Dalbevik design it hands off to DalbevikMenuEntry, which draws
 * no divider at all. onClick defaults to the action's own handler, and DalbevikPillWithMenu
 * overrides it to close the menu first. A disabled action gets a dimmed tint and its clickable is
 * turned off, so taps are ignored.
 */
@Composable
fun FloatingMenuEntry(
  action: PillAction,
  divider: Boolean = false,
  onClick: () -> Unit = action.onClick,
) {
  if (isDalbevikDesign()) {
    DalbevikMenuEntry(action, onClick)
    return
  }
  val haptics = LocalHapticFeedback.current
  val colors = LocalDesignColors.current
  val tint = if (action.enabled) colors.onGraphite else colors.onGraphite.copy(alpha = DISABLED_ALPHA)
  val dividerColor = colors.onGraphite.copy(alpha = 0.1f)
  Row(
    Modifier
      .fillMaxWidth()
      .heightIn(min = MenuEntryHeight)
      .drawWithContent {
        drawContent()
        // The divider is drawn after the content, so the 1 dp line lies on top of the row's bottom
        // edge.
        if (divider) {
          // 1 dp line along the bottom edge
          drawRect(
            dividerColor,
            topLeft = Offset(0f, size.height - 1.dp.toPx()),
            size = Size(size.width, 1.dp.toPx()),
          )
        }
      }
      .clickable(
        interactionSource = null,
        indication = ripple(),
        enabled = action.enabled,
        role = Role.Button,
      ) {
        haptics.performHapticFeedback(HapticFeedbackType.ContextClick)
        onClick()
      }
      .padding(start = 6.dp, end = 10.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Box(
      Modifier
        .size(34.dp)
        .clip(CircleShape)
        .background(colors.graphiteKey)
        .keyEdge(KeyStyle.GRAPHITE),
      contentAlignment = Alignment.Center,
    ) {
      Icon(action.icon, null, modifier = Modifier.size(18.dp), tint = tint)
    }
    Spacer(Modifier.width(10.dp))
    // Because fill is false, a short label keeps the trailing badge or value right next to it
    // instead of pushing it to the far end.
    Text(
      action.contentDescription,
      modifier = Modifier.weight(1f, fill = false),
      color = tint,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = MaterialTheme.typography.bodyLarge,
    )
    val badge = action.badgeCount ?: 0
    // A positive badge count wins over action.value, so a row never shows both; in this design the
    // value text is uppercased.
    when {
      badge > 0 -> {
        Spacer(Modifier.width(12.dp))
        CountBadge(badge)
      }
      action.value != null -> {
        Spacer(Modifier.width(12.dp))
        Text(
          action.value.uppercase(),
          color = colors.onGraphiteMuted,
          maxLines = 1,
          style = DesignType.labelSmall,
        )
      }
    }
  }
}

/**
 * Menu row with a trailing switch, where the whole row is the toggle target. onCheckedChange
 * receives the new value from toggleable. The divider is drawn only outside the Dalbevik design,
 * and the start and end paddings and switch colors also differ between the two designs.
 */
@Composable
fun FloatingMenuSwitch(
  text: String,
  checked: Boolean,
  onCheckedChange: (Boolean) -> Unit,
  enabled: Boolean = true,
  divider: Boolean = false,
) {
  val colors = LocalDesignColors.current
  val nd = isDalbevikDesign()
  val tint = if (enabled) colors.onGraphite else colors.onGraphite.copy(alpha = DISABLED_ALPHA)
  val dividerColor = colors.onGraphite.copy(alpha = 0.1f)
  Row(
    Modifier
      .fillMaxWidth()
      .heightIn(min = MenuEntryHeight)
      .drawWithContent {
        drawContent()
        if (divider && !nd) {
          drawRect(
            dividerColor,
            topLeft = Offset(0f, size.height - 1.dp.toPx()),
            size = Size(size.width, 1.dp.toPx()),
          )
        }
      }
      .toggleable(value = checked, enabled = enabled, role = Role.Switch, onValueChange = onCheckedChange)
      .padding(start = if (nd) DalbevikMenuPadding else 10.dp, end = if (nd) 12.dp else 6.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) with the default fill stretches the text, pinning the switch to the row's end.
    Text(
      text,
      modifier = Modifier.weight(1f),
      color = tint,
      style = MaterialTheme.typography.bodyLarge,
    )
    Spacer(Modifier.width(12.dp))
    val switchColors = if (nd) SwitchDefaults.colors() else graphiteSwitchColors()
    // The row handles toggling, so the switch itself has no callback.
    Switch(checked, onCheckedChange = null, enabled = enabled, colors = switchColors)
  }
}

/**
 * Pill bar of tab items plus a menu button, with an action menu that opens above the bar. The bar
 * counts as active only when enabled is true and the soft keyboard is hidden; an inactive bar
 * slides out of view and forces the menu closed. The expanded state is kept by rememberSaveable,
 * so it survives configuration changes.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DalbevikPillWithMenu(
  items: List<PillItem>,
  selectedIndex: Int,
  onSelect: (Int) -> Unit,
  actions: List<PillAction>,
  menuIcon: ImageVector,
  menuContentDescription: String,
  modifier: Modifier,
  shape: HazeState?,
  enabled: Boolean,
  menuContent: (@Composable () -> Unit)?,
  menuIconContent: (@Composable (Boolean) -> Unit)?,
) {
  // The bar hides while the keyboard is open.
  val active = enabled && !WindowInsets.isImeVisible
  // Open or closed state of the menu; DalbevikMenuButton toggles it, and a menu entry click, a
  // back press, a tap outside or the bar becoming inactive close it.
  var expanded by rememberSaveable { mutableStateOf(false) }
  // Closes the menu when the bar hides, so it does not reappear already open when the keyboard
  // goes away.
  LaunchedEffect(active) { if (!active) expanded = false }
  // Back presses are intercepted only while the menu is open; otherwise they pass through to other
  // handlers.
  BackHandler(expanded) { expanded = false }
  Box(
    modifier.then(
      if (expanded) {
        // While open, the container fills the available space and any tap that reaches it closes
        // the menu, acting as a tap-outside-to-dismiss area.
        Modifier.fillMaxSize().pointerInput(Unit) { detectTapGestures { expanded = false } }
      } else {
        Modifier
      },
    ),
    contentAlignment = Alignment.BottomCenter,
  ) {
    // The lambda `{ it }` offsets by the full height, so the bar slides in from just below its
    // resting place.
    AnimatedVisibility(
      active,
      enter = slideInVertically(emphasizedSpec()) { it } + fadeIn(emphasizedSpec()),
      exit = slideOutVertically(emphasizedSpec()) { it } + fadeOut(emphasizedSpec()),
    ) {
      BoxWithConstraints(
        Modifier
          .fillMaxWidth()
          .navigationBarsPadding()
          .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
      ) {
        // Both widths are capped at the width left after the navigation bar padding and the 16 dp
        // side and bottom margins, so on narrow screens neither overflows.
        val barWidth = dalbevikBarWidth(items).coerceAtMost(maxWidth)
        val menuWidth = MenuWidth.coerceAtMost(maxWidth)
        // Both the menu and the bar are bottom-center aligned, so shifting the menu by half the
        // width difference lines up their right edges. For example, with a 300 dp bar and a 264 dp
        // menu the offset is 18 dp, which puts the menu's right edge at center + 18 + 132 = center
        // + 150, the same as the bar's. The bottom padding lifts the menu 12 dp above the bar, and
        // the scale origin (1, 1) makes it grow out of the bottom-right corner near the menu
        // button.
        AnimatedVisibility(
          expanded,
          modifier = Modifier
            .align(Alignment.BottomCenter)
            .offset(x = (barWidth - menuWidth) / 2)
            .padding(bottom = PillHeight + DalbevikMenuGap),
          enter = expandVertically(emphasizedSpec(), Alignment.Bottom) +
            scaleIn(emphasizedSpec(), initialScale = 0.6f, transformOrigin = TransformOrigin(1f, 1f)) +
            fadeIn(emphasizedSpec()),
          exit = shrinkVertically(emphasizedSpec(), Alignment.Bottom) +
            scaleOut(emphasizedSpec(), transformOrigin = TransformOrigin(1f, 1f)) +
            fadeOut(emphasizedSpec()),
        ) {
          FloatingSurface(DalbevikPillShape, shape) {
            Column(Modifier.width(menuWidth).padding(vertical = 6.dp)) {
              if (menuContent != null) {
                Box(Modifier.padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 6.dp)) {
                  menuContent()
                }
              }
              // Each entry closes the menu before running its action, so an action that opens
              // other UI does not leave the menu showing.
              actions.forEach { action ->
                FloatingMenuEntry(
                  action,
                  onClick = {
                    expanded = false
                    action.onClick()
                  },
                )
              }
            }
          }
        }
        FloatingSurface(
          DalbevikPillShape,
          shape,
          Modifier.align(Alignment.BottomCenter).width(barWidth).height(PillHeight),
        ) {
          Row(
            Modifier.fillMaxWidth().padding(DalbevikPillPadding),
            horizontalArrangement = Arrangement.spacedBy(EntryGap, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            Row(
              Modifier.weight(1f),
              horizontalArrangement = Arrangement.SpaceEvenly,
              verticalAlignment = Alignment.CenterVertically,
            ) {
              // Only the entry whose index equals selectedIndex is selected; an index outside the
              // list selects none. active is always true here, so the selected entry always shows
              // its label.
              items.forEachIndexed { index, item ->
                DalbevikPillEntry(
                  item,
                  index == selectedIndex,
                  true,
                  onClick = { onSelect(index) },
                )
              }
            }
            // Vertical divider between the tabs and the menu button: 1 dp wide plus 4 dp padding
            // on each side, 9 dp in total, which dalbevikBarWidth also counts.
            Box(
              Modifier
                .padding(horizontal = 4.dp)
                .width(1.dp)
                .height(DalbevikDividerHeight)
                .background(LocalDesignColors.current.divider),
            )
            DalbevikMenuButton(
              menuIcon,
              menuContentDescription,
              actions,
              expanded,
              menuIconContent,
              onClick = { expanded = !expanded },
            )
          }
        }
      }
    }
  }
}

/**
 * Tab entry that animates its background and tint between the selected and unselected colors. It
 * announces itself as a Tab with the item's label as its description and gives a segment-tick
 * haptic before onClick. animateContentSize animates the width change as the label appears or
 * disappears.
 */
@Composable
private fun DalbevikPillEntry(
  item: PillItem,
  selected: Boolean,
  active: Boolean,
  onClick: () -> Unit,
) {
  val colorScheme = MaterialTheme.colorScheme
  val background by animateColorAsState(
    if (selected) colorScheme.primaryContainer else Color.Transparent,
    emphasizedSpec(),
    label = "pillEntry",
  )
  val tint by animateColorAsState(
    if (selected) colorScheme.onPrimaryContainer else colorScheme.onSurfaceVariant,
    emphasizedSpec(),
    label = "pillContent",
  )
  val haptics = LocalHapticFeedback.current
  Box(
    Modifier
      .heightIn(min = DalbevikItemHeight)
      .widthIn(min = DalbevikItemHeight)
      .clip(DalbevikEntryShape)
      .background(background)
      .selectable(
        selected = selected,
        interactionSource = null,
        indication = ripple(),
        role = Role.Tab,
      ) {
        haptics.performHapticFeedback(HapticFeedbackType.SegmentTick)
        onClick()
      }
      .semantics { contentDescription = item.label }
      .animateContentSize(emphasizedSpec()),
    contentAlignment = Alignment.Center,
  ) {
    // Without a label, the side padding is (42 − 24) / 2 = 9 dp on each side, so the entry is a 42
    // dp square. With a label, the row is padded 9 dp at the start and 14 dp at the end around the
    // LED, the icon and the text.
    val showLabel = selected && active
    val iconSize = DalbevikIconSize
    // Centers the icon inside the square entry when no label is shown.
    val sidePadding = (DalbevikItemHeight - iconSize) / 2
    Row(
      Modifier.padding(
        start = if (showLabel) DalbevikActiveStart else sidePadding,
        end = if (showLabel) DalbevikActiveEnd else sidePadding,
      ),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      if (showLabel) {
        Led(colorScheme.primary, diameter = EntryLedDiameter)
        Spacer(Modifier.width(5.dp))
      }
      ItemIcon(item, tint, iconSize)
      if (showLabel) {
        Spacer(Modifier.width(8.dp))
        Text(
          item.label,
          color = tint,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = MaterialTheme.typography.labelLarge,
        )
      }
    }
  }
}

/**
 * Square menu toggle that looks pressed in while the menu is open. Its accessibility label
 * switches to the close string when the menu is open. A supplied content lambda replaces both
 * default icons and receives the expanded flag.
 */
@Composable
private fun DalbevikMenuButton(
  icon: ImageVector,
  contentDescription: String,
  actions: List<PillAction>,
  expanded: Boolean,
  content: (@Composable (expanded: Boolean) -> Unit)?,
  onClick: () -> Unit,
) {
  val closeLabel = stringResource(R.string.nd_menu_close)
  val colors = LocalDesignColors.current
  val haptics = LocalHapticFeedback.current
  Box(
    Modifier
      .size(DalbevikItemHeight)
      .clip(DalbevikEntryShape)
      .pressedIn(expanded)
      .clickable(interactionSource = null, indication = ripple(), role = Role.Button) {
        haptics.performHapticFeedback(HapticFeedbackType.ContextClick)
        onClick()
      }
      .semantics { this.contentDescription = if (expanded) closeLabel else contentDescription },
    contentAlignment = Alignment.Center,
  ) {
    // Adds the badge counts of all actions, treating null as zero, so the closed button shows the
    // total for the whole menu; the badge is hidden while the menu is open.
    val badgeTotal = actions.sumOf { it.badgeCount ?: 0 }
    if (content != null) {
      content(expanded)
    } else if (expanded) {
      Icon(Icons.Default.Close, null, tint = colors.onGraphite)
    } else {
      Icon(icon, null, tint = colors.onGraphiteMuted)
    }
    if (badgeTotal > 0 && !expanded) {
      CountBadge(badgeTotal, Modifier.align(Alignment.TopEnd).offset(2.dp, (-2).dp))
    }
  }
}

/**
 * Dalbevik-design menu row with a larger icon and no divider. The text has weight(1f) with fill,
 * which pushes a badge or value to the row's end. Unlike the other design, the value is shown as
 * given, not uppercased, and uses DesignType.value.
 */
@Composable
private fun DalbevikMenuEntry(action: PillAction, onClick: () -> Unit) {
  val haptics = LocalHapticFeedback.current
  val colors = LocalDesignColors.current
  val tint = if (action.enabled) colors.onGraphite else colors.onGraphite.copy(alpha = DISABLED_ALPHA)
  Row(
    Modifier
      .fillMaxWidth()
      .heightIn(min = MenuEntryHeight)
      .clickable(
        interactionSource = null,
        indication = ripple(),
        enabled = action.enabled,
        role = Role.Button,
      ) {
        haptics.performHapticFeedback(HapticFeedbackType.ContextClick)
        onClick()
      }
      .padding(horizontal = DalbevikMenuPadding),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(action.icon, null, modifier = Modifier.size(24.dp), tint = tint)
    Spacer(Modifier.width(16.dp))
    Text(
      action.contentDescription,
      modifier = Modifier.weight(1f),
      color = tint,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = MaterialTheme.typography.bodyLarge,
    )
    val badge = action.badgeCount ?: 0
    when {
      badge > 0 -> {
        Spacer(Modifier.width(12.dp))
        CountBadge(badge)
      }
      action.value != null -> {
        Spacer(Modifier.width(12.dp))
        Text(action.value, color = colors.onGraphiteMuted, maxLines = 1, style = DesignType.value)
      }
    }
  }
}

/**
 * Muted section heading for a menu. Its start padding matches FloatingMenuSwitch's start padding
 * in each design: 18 dp for Dalbevik and 10 dp otherwise.
 */
@Composable
fun FloatingMenuLabel(text: String) {
  val color = LocalDesignColors.current.onGraphiteMuted
  val style = DesignType.labelSmall
  val padding = if (isDalbevikDesign()) DalbevikMenuPadding else 10.dp
  MonoLabel(
    text,
    Modifier.padding(start = padding, top = 10.dp, end = 10.dp, bottom = 2.dp),
    color,
    style,
  )
}

/** Estimated width of the pill bar when the widest label is shown on the selected entry. */
@Composable
private fun dalbevikBarWidth(items: List<PillItem>): Dp {
  val measurer = rememberTextMeasurer()
  val style = MaterialTheme.typography.labelLarge
  val density = LocalDensity.current
  val labelWidth = items.maxOfOrNull {
    with(density) { measurer.measure(it.label, style).size.width.toDp() }
  } ?: 0.dp
  val activeWidth = DalbevikActiveStart + EntryLedDiameter * 2 + 5.dp + DalbevikIconSize + 8.dp +
    labelWidth + DalbevikActiveEnd
  val padding = DalbevikPillPadding * 2
  return (DalbevikItemHeight + EntryGap) * (items.size - 1) + padding + activeWidth + EntryGap + 9.dp +
    EntryGap + DalbevikItemHeight + 1.dp
}

/**
 * Switch colors for the non-Dalbevik rows: fixed thumb and track colors, with the theme's primary
 * color as the checked accent. Each disabled color is the matching enabled color at
 * DISABLED_ALPHA.
 */
@Composable
private fun graphiteSwitchColors(): SwitchColors {
  val accent = MaterialTheme.colorScheme.primary
  val thumb = Color(0xFFF3F3F0)
  val track = Color(0xFF3A3A36)
  return SwitchDefaults.colors(
    checkedThumbColor = thumb,
    checkedTrackColor = accent,
    checkedBorderColor = accent,
    checkedIconColor = accent,
    uncheckedThumbColor = thumb,
    uncheckedTrackColor = track,
    uncheckedBorderColor = track,
    disabledCheckedThumbColor = thumb.copy(alpha = DISABLED_ALPHA),
    disabledCheckedTrackColor = accent.copy(alpha = DISABLED_ALPHA),
    disabledUncheckedThumbColor = thumb.copy(alpha = DISABLED_ALPHA),
    disabledUncheckedTrackColor = track.copy(alpha = DISABLED_ALPHA),
    disabledUncheckedBorderColor = track.copy(alpha = DISABLED_ALPHA),
  )
}

/*
 * Decides how the navigation pill is drawn and manages the open or closed state of an optional
 * mode bar that can take over the pill. The bar state is saved across recreation. Effects close
 * the bar when it goes away, the pill hides, the keyboard opens or the selection changes. While
 * the bar is open, the pill decks are hidden. The code then hands the resolved actions and
 * visibility to either the Myzel composables or the standard row builders, and only one of them is
 * composed.
 */
package de.dalbevik.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.dalbevik.design.theme.isMyzelDesign
import unnamed.TileDp
import unnamed.vk1

/** Padding around the pill's item row. */
private val PillPadding = 6.dp
/** Gap between the pill's entries. */
private val EntryGap = 12.dp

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
    pillHeight: TileDp? = null,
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
        PillAction(icon = it.icon, label = it.label, onClick = { barOpen = true })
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
            vk1.f0(Modifier.padding(PillPadding)),
            horizontalArrangement = Arrangement.spacedBy(EntryGap, Alignment.CenterHorizontally),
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

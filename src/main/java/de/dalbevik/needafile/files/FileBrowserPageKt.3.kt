/*
 * Builds the file browser's lazy grid from FileBrowserModel state: the grid-content extension
 * emits a full-width tabs row, an optional vault banner, the entry tiles (flat or under group
 * headers) and a footer, in that order. FileGridCell draws a single tile, choosing a card-style or
 * plain rounded background and dimming and disabling the tile on request. Entry items are keyed by
 * path, so grid item state follows an entry when the list reorders.
 */
package de.dalbevik.needafile.files

import de.dalbevik.design.components.designCard
import de.dalbevik.design.components.MarqueeText
import de.dalbevik.design.theme.LocalDesignShapes
import de.dalbevik.needafile.core.FileEntry
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Grid content of the browser page: tabs row, locked vault banner, the entries (flat or grouped,
 * skipping collapsed groups) and the status footer. Tabs, banner, group headers and footer span
 * the whole row.
 */
internal fun LazyGridScope.fileBrowserGridContent(
    model: FileBrowserModel,
    groups: List<EntryGroup>?,
    entries: List<FileEntry>,
    onTabSelected: (Int) -> Unit,
    deletionMarks: DeletionMarks,
    showNames: Boolean,
    onEntryClick: (FileEntry) -> Unit,
    onEntryLongClick: (FileEntry) -> Unit,
    isLoading: Boolean,
) {
    item(span = { GridItemSpan(maxLineSpan) }) {
        TabsRow(model, onTabSelected, Modifier.padding(bottom = 8.dp))
    }
    // Copied to a local val so the null check smart-casts and the banner's click lambda unlocks
    // the same vault that was checked.
    val lockedVault = model.lockedVault
    if (lockedVault != null) {
        item(span = { GridItemSpan(maxLineSpan) }) {
            LockedVaultBanner({ model.requestVaultUnlock(lockedVault) })
        }
    }
    // A null groups list selects the flat layout; an empty, non-null list shows no entries at all,
    // only tabs, banner and footer.
    if (groups == null) {
        // Lazy grid keys must be unique, so each path may appear only once across the whole grid.
        items(entries, key = { it.path }) { entry ->
            FileGridItem(entry, model, deletionMarks, showNames, onEntryClick, onEntryLongClick)
        }
    } else {
        for (group in groups) {
            // The "group:" prefix keeps header keys apart from entry keys, which are raw paths.
            item(key = "group:" + group.key, span = { GridItemSpan(maxLineSpan) }) {
                GroupHeader(group, model)
            }
            // A collapsed group keeps its header, so it can still be expanded, but emits none of
            // its items.
            if (!model.isGroupCollapsed(group.key)) {
                items(group.items, key = { it.path }) { entry ->
                    FileGridItem(entry, model, deletionMarks, showNames, onEntryClick, onEntryLongClick)
                }
            }
        }
    }
    item(span = { GridItemSpan(maxLineSpan) }) {
        // Emptiness is taken from the flat entries list, even when the grouped layout is shown.
        StatusFooter(model, entries.isEmpty(), isLoading)
    }
}

/**
 * Grid tile: file icon with the name below it. Dimmed tiles are half transparent and not clickable;
 * a long click gives haptic feedback before calling [onLongClick].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun FileGridCell(
    entry: FileEntry,
    isSelected: Boolean,
    showName: Boolean,
    useCard: Boolean,
    isDimmed: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    val haptics = LocalHapticFeedback.current
    val colors = MaterialTheme.colorScheme

    // The card variant takes its corner radius from the design shapes and is transparent when
    // unselected; the plain variant is clipped to a fixed 16 dp radius over the lowest surface
    // color.
    val cellModifier = if (useCard) {
        Modifier
            .padding(5.dp)
            .designCard(RoundedCornerShape(LocalDesignShapes.current.group), false)
            .background(if (isSelected) colors.secondaryContainer else Color.Transparent)
    } else {
        Modifier
            .padding(4.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(if (isSelected) colors.secondaryContainer else colors.surfaceContainerLowest)
    }

    // Applied outermost in the modifier chain below, so the background fades along with the
    // content.
    val tileAlpha = if (isDimmed) 0.5f else 1f

    // The inner 6 dp padding comes after the clickable, so clicks land anywhere inside the tile
    // background. With enabled set to false, both the click and the long click are ignored.
    Column(
        modifier = Modifier
            .alpha(tileAlpha)
            .then(cellModifier)
            .combinedClickable(
                enabled = !isDimmed,
                onLongClick = {
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                    onLongClick()
                },
                onClick = onClick,
            )
            .padding(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The constraints supply maxWidth, so the icon scales to the tile's column width.
        BoxWithConstraints(Modifier.fillMaxWidth()) {
            FileIcon(entry, isSelected, maxWidth, RoundedCornerShape(12.dp))
        }
        if (showName) {
            MarqueeText(
                entry.name,
                Modifier.fillMaxWidth().padding(top = 6.dp, bottom = 2.dp),
                MaterialTheme.typography.labelMedium,
                textAlign = TextAlign.Center,
            )
        }
    }
}

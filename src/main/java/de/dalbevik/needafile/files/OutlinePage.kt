/*
 * Renders the current folder as an indented outline in Jetpack Compose. OutlinePage builds a lazy
 * list from top to bottom: a tabs row, an optional vault banner, the sort header, one row per
 * OutlineRow from OutlineTree.rows, and a status footer. The expanded-folder state sits in an
 * OutlineTree remembered per currentPath and is reloaded through the activity whenever the model's
 * items change. Row taps go to selection, folder toggling, the info card or opening, depending on
 * model state. Entry and note rows share the indent constants, so their guide lines and insets
 * match.
 */
package de.dalbevik.needafile.files

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.UnfoldLess
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.FastScrollbar
import de.dalbevik.design.components.RefreshBox
import de.dalbevik.design.components.SignalCircularProgressIndicator
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.EntryOrderKt.entryOrder
import kotlinx.coroutines.delay

/**
 * Space kept between the list's end and the info card. It is added to the card height both in the
 * list's bottom padding and when working out how far the focused row is covered.
 */
private val CARD_GAP = 8.dp
/**
 * Delay before the focused row is measured, so the reading of layoutInfo comes after the card has
 * finished changing size.
 */
private const val CARD_SETTLE_MILLIS = 150L
/**
 * Width of the chevron slot. Half of it centres the indent guides, and the whole width offsets
 * note rows and the header titles.
 */
private val CHEVRON = 24.dp
/**
 * Alpha of the primary-colour tint behind a row whose info card is open and that is not selected.
 */
private const val FOCUS_ALPHA = 0.12f
private val FOCUS_BAR_INSET = 10.dp
private val FOCUS_BAR_WIDTH = 4.dp
private val ICON = 28.dp
private val INDENT = 20.dp
/**
 * Depth is capped at this many steps, so the deepest start padding is 4dp + 6 × 20dp = 124dp.
 */
private const val MAX_INDENT_STEPS = 6
private val ROW_START = 4.dp

/**
 * The outline view of the file browser: a sortable column header, then the entries of the current
 * folder as an [OutlineTree] whose folders expand in place.
 *
 * When a single entry has its info card open, the list scrolls that entry's row up out from under
 * the card once the card has settled.
 */
@Composable
fun OutlinePage(
    model: FileBrowserModel,
    contentPadding: PaddingValues,
    nestedScrollConnection: NestedScrollConnection,
    bottomInset: Dp,
    infoPaths: Set<String>,
    infoCardHeight: Dp,
    onItemClick: (FileEntry) -> Unit,
    onItemLongClick: (FileEntry) -> Unit,
    onShowInfo: (FileEntry) -> Unit,
    onTabAction: (Int, Rect) -> Unit,
) {
    // Outline children are loaded through the activity, so the page only renders under it.
    val activity = LocalActivity.current as? BaseActivity ?: return
    // currentPath keys both the tree and the list state, so each folder gets its own expansion and
    // scroll state.
    val currentPath = model.currentPath
    // The expansion state belongs to the folder shown: another folder starts fresh.
    val tree = remember(currentPath) { OutlineTree() }

    // The top padding places the list content, the refresh box and the loading spinner. The list's
    // bottom padding is the larger of the pill-bar space and CARD_GAP plus the card height, so a
    // 200dp card reserves at least 208dp.
    val top = contentPadding.calculateTopPadding()
    val bottom = contentPadding.calculateBottomPadding()
    // Keep the list's end clear of both the pill bar and the info card.
    val listBottom = maxOf(PillSpace + bottom + bottomInset, CARD_GAP + infoCardHeight)

    // Reload every expanded folder whenever the listing changes.
    LaunchedEffect(tree, model.items) {
        // The keys are copied into a list first, so the loop does not walk the live map while each
        // load runs.
        for (path in tree.expanded.keys.toList()) {
            tree.load(activity, path)
        }
    }

    // Keyed on model, the flag is true only while this page is in composition and is reset when it
    // leaves.
    DisposableEffect(model) {
        model.openCardOutOfView = true
        onDispose { model.openCardOutOfView = false }
    }

    // The listing is used only if it was loaded for the folder now shown, so a previous folder's
    // items never appear during navigation.
    val entries = if (model.itemsPath == currentPath) model.items else emptyList()
    // With no deletion marks this is an empty set, and no rows are left out.
    val gone = model.deletionMarks?.gone.orEmpty()
    // The rows are rebuilt on each recomposition from the entries, the comparator for the current
    // sorting, and the paths marked as gone.
    val rows = tree.rows(entries, entryOrder(model.sorting), gone)
    // A new LazyListState per folder, so entering another folder starts at the top.
    val listState = remember(currentPath) { LazyListState() }
    // Only a single open info card is followed.
    val focusPath = infoPaths.singleOrNull()
    val density = LocalDensity.current

    // Once the card has settled, scroll the focused row up just far enough to clear it.
    LaunchedEffect(listState, focusPath, infoCardHeight) {
        // Nothing to follow when none or several info cards are open, or when the card has no
        // height yet.
        if (focusPath == null || infoCardHeight <= 0.dp) return@LaunchedEffect
        delay(CARD_SETTLE_MILLIS)
        val layoutInfo = listState.layoutInfo
        // Only a row currently laid out and keyed by the focused path is followed. If it is off
        // screen, the list does not scroll.
        val item = layoutInfo.visibleItemsInfo.firstOrNull { it.key == focusPath } ?: return@LaunchedEffect
        // The bottom of the row minus the top of the card area. For example, with a viewport end
        // of 2000px and 600px of card plus gap, the card starts at 1400px. A row at offset 1300px
        // with a height of 150px then ends at 1450px, so hidden is 50px.
        val hidden = item.offset + item.size -
            (layoutInfo.viewportEndOffset - with(density) { (CARD_GAP + infoCardHeight).roundToPx() })
        if (hidden <= 0) return@LaunchedEffect
        // A positive scroll amount moves the content up by exactly the covered part, so the row's
        // bottom meets the card's top edge.
        listState.animateScrollBy(hidden.toFloat(), spring())
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Pull-to-refresh is switched off while items are being selected. The refreshing flag
        // stays false here, and loading is shown by the overlay spinner instead.
        RefreshBox(
            refreshing = false,
            onRefresh = { model::refresh.invoke() },
            modifier = Modifier.fillMaxSize(),
            enabled = !model.isSelecting,
            top,
        ) {
            // The same padding goes to the list and the scrollbar, so the track spans only the
            // padded content area.
            val padding = PaddingValues(top = top, bottom = listBottom)
            Box(modifier = Modifier.fillMaxSize()) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize().nestedScroll(nestedScrollConnection),
                    state = listState,
                    contentPadding = padding,
                ) {
                    // The tabs row is always the first item, so the list is never empty even when
                    // the folder has no rows.
                    item(key = "tabs") { TabsRow(model, onTabAction, Modifier.padding(bottom = 4.dp)) }
                    // The banner item exists only while the model reports a locked vault, and
                    // tapping it asks to unlock that vault.
                    model.lockedVault?.let { vault ->
                        item(key = "vault_banner") { LockedVaultBanner({ model.requestVaultUnlock(vault) }) }
                    }
                    // The header appears only when there is at least one row. Its collapse button
                    // is enabled only while some folder is expanded.
                    if (rows.isNotEmpty()) {
                        item(key = "header") {
                            OutlineHeader(
                                sorting = model.sorting,
                                anyExpanded = tree.expanded.isNotEmpty(),
                                onSortChange = model::sortBy,
                                onCollapseAll = tree::collapseAll,
                            )
                        }
                    }
                    // Stable keys let Compose keep each row's state when expanding or collapsing
                    // inserts or removes rows above it.
                    items(rows, key = { it.key }) { row ->
                        when (row) {
                            is OutlineRow.Entry -> {
                                val entry = row.entry
                                // Selected, info-shown and pending-deletion are looked up per
                                // entry path on each composition of the row.
                                OutlineEntryRow(
                                    row = row,
                                    selected = entry.path in model.selection,
                                    infoShown = entry.path in infoPaths,
                                    pendingDeletion = model.deletionMarks?.markOf(entry.path) != null,
                                    onClick = {
                                        when {
                                            // While selecting, a tap goes to the selection handling.
                                            model.isSelecting -> onItemClick(entry)
                                            // A folder tap expands or collapses it in place.
                                            // Entering the folder is done through the open row's
                                            // arrow button instead.
                                            entry.isDirectory -> tree.toggle(activity, entry.path)
                                            // A second tap on a file whose info is shown opens it.
                                            entry.path in infoPaths -> onItemClick(entry)
                                            else -> onShowInfo(entry)
                                        }
                                    },
                                    onLongClick = { onItemLongClick(entry) },
                                    onToggleSelection = { model.toggleSelection(entry) },
                                    onRevealFile = { model.open(entry.path) },
                                )
                            }

                            is OutlineRow.Note -> OutlineNoteRow(row)
                        }
                    }
                    // The footer is told whether the outline has no rows.
                    item(key = "footer") { StatusFooter(model, rows.isEmpty(), false) }
                }
                // The scrollbar overlays the list through matchParentSize rather than taking
                // layout space.
                FastScrollbar(listState, Modifier.matchParentSize(), padding)
            }
        }
        // The overlay spinner shows only while loading with rows already on screen.
        AnimatedVisibility(
            visible = model.isLoading && rows.isNotEmpty(),
            modifier = Modifier.align(Alignment.TopCenter).padding(top = top),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            SignalCircularProgressIndicator(Modifier.size(24.dp))
        }
    }
}

/**
 * Draws one outline entry: indent guides, a chevron, an icon that toggles selection, the name, a
 * size and date column, and an enter button on open folders. Taps and long presses are disabled
 * while the entry is pending deletion, and the long press also gives haptic feedback.
 */
@Composable
private fun OutlineEntryRow(
    row: OutlineRow.Entry,
    selected: Boolean,
    infoShown: Boolean,
    pendingDeletion: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onToggleSelection: () -> Unit,
    onRevealFile: () -> Unit,
) {
    val context = LocalContext.current
    val haptics = LocalHapticFeedback.current
    val colors = MaterialTheme.colorScheme
    val entry = row.entry
    // Deeper levels are drawn at the deepest indent.
    val indentSteps = row.depth.coerceAtMost(MAX_INDENT_STEPS)
    val guideColor = colors.outlineVariant
    val focusColor = colors.primary
    // Detail columns are computed once per entry object and recomputed only when the entry
    // changes.
    val columns = remember(entry) { detailColumns(context, entry, false) }
    // The chevron turns 90 degrees to point down while the folder is open, animated on each change
    // of isOpen.
    val rotation by animateFloatAsState(
        targetValue = if (row.isOpen) 90f else 0f,
        label = "arrow",
    )
    // Selection takes priority over the info highlight, so a selected row never shows the primary
    // tint.
    val rowColor = when {
        selected -> colors.secondaryContainer
        infoShown -> colors.primary.copy(alpha = FOCUS_ALPHA)
        else -> Color.Transparent
    }
    val textColor = if (selected) colors.onSecondaryContainer else colors.onSurface
    val metaColor = if (selected) colors.onSecondaryContainer else colors.onSurfaceVariant
    // The modifier order matters here. The 8dp margin comes before the clip, background and click
    // area, and drawBehind runs before the inner start padding, so the guides are drawn in the
    // row's unpadded coordinates starting at x = 0.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (pendingDeletion) 0.5f else 1f)
            .padding(horizontal = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(rowColor)
            .combinedClickable(
                enabled = !pendingDeletion,
                onLongClick = {
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                    onLongClick()
                },
                onClick = onClick,
            )
            .drawBehind {
                val stroke = 1.dp.toPx()
                // One vertical guide per ancestor level, through the middle of that level's chevron.
                for (level in 0 until indentSteps) {
                    // The guide for level l sits at 16dp + 20dp × l, which is the chevron centre
                    // of rows at depth l. A depth-2 row therefore draws guides at 16dp and 36dp,
                    // and its own chevron is centred at 56dp.
                    val x = (ROW_START + INDENT * level + CHEVRON / 2).toPx()
                    drawLine(guideColor, Offset(x, 0f), Offset(x, size.height), stroke)
                }
                // Accent bar on an unselected row whose info card is open.
                if (infoShown && !selected) {
                    // The bar is inset 10dp from the top and bottom with fully rounded 4dp ends,
                    // so on a 48dp row it is 28dp tall.
                    val inset = FOCUS_BAR_INSET.toPx()
                    val barWidth = FOCUS_BAR_WIDTH.toPx()
                    drawRoundRect(
                        focusColor,
                        topLeft = Offset(0f, inset),
                        size = Size(barWidth, size.height - inset * 2),
                        cornerRadius = CornerRadius(barWidth / 2, barWidth / 2),
                    )
                }
            }
            .heightIn(min = 48.dp)
            .padding(start = ROW_START + INDENT * indentSteps, top = 6.dp, end = 4.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The chevron slot is kept for files too, so the icon columns line up.
        Box(modifier = Modifier.size(CHEVRON), contentAlignment = Alignment.Center) {
            // Files leave the slot empty, and only folders show the chevron.
            if (entry.isDirectory) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.rotate(rotation),
                    tint = colors.onSurfaceVariant,
                )
            }
        }
        Spacer(modifier = Modifier.width(4.dp))
        val iconShape = RoundedCornerShape(6.dp)
        // Tapping the icon toggles the entry's selection.
        val iconModifier = Modifier
            .clip(iconShape)
            .clickable(
                enabled = !pendingDeletion,
                onClickLabel = stringResource(R.string.select_item),
                onClick = onToggleSelection,
            )
        // Unselected folders show an open or closed folder icon. Selected folders and all files
        // use FileIcon, which receives the selected state.
        if (!selected && entry.isDirectory) {
            Box(modifier = iconModifier.size(ICON), contentAlignment = Alignment.Center) {
                Icon(
                    if (row.isOpen) Icons.Filled.FolderOpen else Icons.Filled.Folder,
                    contentDescription = null,
                    tint = folderColor(),
                )
            }
        } else {
            FileIcon(entry, selected, ICON, iconShape, iconModifier, typeTint(entry.name))
        }
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = breakableName(entry.name),
            modifier = Modifier.weight(1f),
            color = textColor,
            fontWeight = if (entry.isDirectory) FontWeight.Medium else FontWeight.Normal,
            style = MaterialTheme.typography.bodyMedium.copy(hyphens = Hyphens.None),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(horizontalAlignment = Alignment.End) {
            // An empty string leaves out that line, so the column may hold one line or none.
            if (columns.size.isNotEmpty()) {
                Text(columns.size, color = textColor, maxLines = 1, style = MaterialTheme.typography.labelMedium)
            }
            if (columns.date.isNotEmpty()) {
                Text(columns.date, color = metaColor, maxLines = 1, style = MaterialTheme.typography.labelSmall)
            }
        }
        // Only an expanded folder gets the enter button. Other rows end with an 8dp spacer.
        if (row.isOpen) {
            IconButton(onClick = onRevealFile) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = stringResource(R.string.outline_enter_folder),
                    tint = colors.primary,
                )
            }
        } else {
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}

/**
 * Sort titles for name, size and date, plus a collapse-all button. Each SortTitle gets its fixed
 * sort code together with the current sorting, and reports the code through onSortChange.
 */
@Composable
private fun OutlineHeader(
    sorting: Int,
    anyExpanded: Boolean,
    onSortChange: (Int) -> Unit,
    onCollapseAll: () -> Unit,
) {
    // The start padding adds up to 8 + 4 + 24 + 4 = 40dp, which is where a depth-0 row's icon
    // begins.
    Row(
        // Lines the titles up with the row icons (row inset + row start + chevron + gap).
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp + CHEVRON + 4.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the name title takes the flexible width, which pushes size and date to the end like
        // the row's detail column.
        SortTitle(R.string.name, 1, sorting, onSortChange, Modifier.weight(1f))
        SortTitle(R.string.size, 4, sorting, onSortChange, trailing = true)
        Text(
            "·",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
        )
        SortTitle(R.string.sort_date, 2, sorting, onSortChange, trailing = true)
        // Enabled only while the tree has at least one expanded folder.
        IconButton(onClick = onCollapseAll, enabled = anyExpanded) {
            Icon(Icons.Filled.UnfoldLess, contentDescription = null)
        }
    }
}

/**
 * A folder status line (loading spinner / empty / read error), inset to its folder's depth.
 */
@Composable
private fun OutlineNoteRow(note: OutlineRow.Note) {
    val colors = MaterialTheme.colorScheme
    // Capped like entry rows, so notes under very deep folders stay aligned with their entries.
    val indentSteps = note.depth.coerceAtMost(MAX_INDENT_STEPS)
    // The content starts past the chevron slot and gap, in line with the icons of entries at the
    // same depth. At depth 1 this is 4 + 20 + 24 + 4 = 52dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .drawBehind {
                val stroke = 1.dp.toPx()
                // The same indent guides as the entry rows.
                for (level in 0 until indentSteps) {
                    val x = (ROW_START + INDENT * level + CHEVRON / 2).toPx()
                    drawLine(colors.outlineVariant, Offset(x, 0f), Offset(x, size.height), stroke)
                }
            }
            .heightIn(min = 40.dp)
            .padding(
                start = ROW_START + INDENT * indentSteps + CHEVRON + 4.dp,
                end = 12.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each note kind shows its own text: a spinner with the loading label, the empty-folder
        // label, or the error message in the error colour.
        when (note.kind) {
            NoteKind.LOADING -> {
                SignalCircularProgressIndicator(Modifier.size(18.dp))
                Text(
                    stringResource(R.string.outline_loading),
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            NoteKind.EMPTY -> Text(
                stringResource(R.string.folder_empty),
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            // An error note without text shows an empty line rather than failing.
            NoteKind.ERROR -> Text(
                note.text ?: "",
                color = colors.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/*
 * Lays out a folder's contents as a table with a sortable header, one row per entry, a summary bar
 * and a footer, all inside one lazy list. TablePage reads the model's current path, items,
 * deletion marks, sorting and selection. It drops entries already deleted, sorts the rest and keys
 * each row by its path. Each TableRow gets its size and date texts from describeItemShortTable and
 * dayAndTime. Its symbol is a selection mark, a folder icon, an app icon or a drawn FileSheet.
 * Column widths start in sp and are turned into dp once per composition, so header titles and row
 * cells share the same widths.
 */
package de.dalbevik.needafile.files

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.dalbevik.design.components.FastScrollbar
import de.dalbevik.design.components.RefreshBox
import de.dalbevik.design.components.SelectionMark
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.EntryOrderKt.entryOrder
import de.dalbevik.needafile.core.formatSize
import de.dalbevik.needafile.core.timePattern
import java.util.Calendar
import java.util.Locale

/**
 * Start padding of rows and of the summary bar. The header uses it minus 4.dp, so its wider titles
 * still line up with the cells below.
 */
private val ROW_START = 12.dp

private val ROW_END = 14.dp

/**
 * Gap between the name, size and date cells of a row. The header's matching gap is 8.dp smaller.
 */
private val COLUMN_GAP = 10.dp

/**
 * Square slot that holds the row symbol. It is also the tap target for toggling selection.
 */
private val ICON_SLOT = 40.dp

/**
 * Size asked of rememberAppIcon and drawn by AppIconWithTag. The icon sits in the slightly larger
 * APP_ICON_BOX.
 */
private val APP_ICON = 30.dp

private val APP_ICON_BOX = 34.dp

/**
 * Canvas size of FileSheet. The tag band and its text box use this same width.
 */
private val SHEET_WIDTH = 28.dp

private val SHEET_HEIGHT = 34.dp

/**
 * Height of the coloured tag band at the foot of the sheet. The text box over it has the same
 * height, so the tag is centred in the band.
 */
private val BAND_HEIGHT = 11.dp

/**
 * Width of the storage bar track in the summary.
 */
private val SPACE_BAR = 44.dp

/**
 * Fill opacity of the page body. The outline is drawn at full strength over it.
 */
private const val SHEET_FILL_ALPHA = 0.1f

private const val FLAP_ALPHA = 0.3f

private const val QUIET_SHEET_ALPHA = 0.6f

/**
 * Opacity of the onSurface tint on every second row.
 */
private const val SHADE_ALPHA = 0.045f

// Column widths in sp, so they grow with the font scale.
private val SIZE_COLUMN = 64.sp

private val DATE_COLUMN = 70.sp

/**
 * Draws a page symbol with a folded top-right corner for a file name. It gets its colours from
 * typeTint or shownTypeColor, its glyph from typeIcon and a short tag from typeTag. A non-empty
 * tag adds a coloured band with the tag text. Tag and icon are remembered per name, so renaming an
 * entry recomputes both.
 */
@Composable
private fun FileSheet(name: String) {
    // Quiet palette: one neutral tint for every file type.
    val fill = if (LocalDesignColors.current.quietSymbols) {
        MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = QUIET_SHEET_ALPHA)
    } else {
        typeTint(name)
    }
    val accent = shownTypeColor(name)
    val tag = remember(name) { typeTag(name) }
    val icon = remember(name) { typeIcon(name) }
    val glyph = rememberVectorPainter(icon)
    // The band colour picks the text colour: above the luminance threshold the tag is black,
    // otherwise white.
    val onFill = if (accent.luminance() > BAND_TEXT_SWITCH) Color.Black else Color.White
    Box(Modifier.size(SHEET_WIDTH, SHEET_HEIGHT)) {
        Canvas(Modifier.matchParentSize()) {
            val stroke = 1.5.dp.toPx()
            val cut = 8.dp.toPx()
            val corner = 2.5.dp.toPx()
            // The outline is inset by half the stroke width so the stroke stays inside the canvas.
            // With a 1.5.dp stroke, every edge sits 0.75.dp in from the border.
            val inset = stroke / 2f
            val right = size.width - inset
            val bottom = size.height - inset
            // Page with a turned corner at the top right and rounded other corners.
            val page = Path().apply {
                moveTo(inset + corner, inset)
                // The top edge stops 8.dp short of the right side. The diagonal then meets the
                // right side 8.dp down, cutting the corner at 45 degrees.
                lineTo(right - cut, inset)
                lineTo(right, cut + inset)
                lineTo(right, bottom - corner)
                quadraticTo(right, bottom, right - corner, bottom)
                lineTo(inset + corner, bottom)
                quadraticTo(inset, bottom, inset, bottom - corner)
                lineTo(inset, inset + corner)
                quadraticTo(inset, inset, inset + corner, inset)
                close()
            }
            drawPath(page, fill.copy(alpha = SHEET_FILL_ALPHA))
            drawPath(page, fill, style = Stroke(width = stroke))
            // The folded-over flap.
            val flap = Path().apply {
                moveTo(right - cut, inset)
                lineTo(right - cut, cut + inset)
                lineTo(right, cut + inset)
                close()
            }
            // The flap is the triangle cut off by the diagonal, drawn with a stronger fill than
            // the page.
            drawPath(flap, fill.copy(alpha = FLAP_ALPHA))
            drawPath(flap, fill, style = Stroke(width = stroke))
            // Without a tag the glyph is larger and centred; with one it sits above the band.
            val glyphSize = (if (tag.isEmpty()) 16.dp else 12.dp).toPx()
            // On the 34.dp sheet, a tagless 16.dp glyph starts at (34 - 16) / 2 + 2 = 11.dp. A
            // tagged 12.dp glyph starts at 5.dp and ends at 17.dp, which leaves 4.dp above the
            // band.
            val top = if (tag.isEmpty()) {
                (size.height - glyphSize) / 2f + 2.dp.toPx()
            } else {
                5.dp.toPx()
            }
            // The glyph is centred and then moved 1.dp left. For the 12.dp glyph on the 28.dp
            // sheet, that gives (28 - 12) / 2 - 1 = 7.dp.
            val left = (size.width - glyphSize) / 2f - 1.dp.toPx()
            translate(left, top) {
                with(glyph) {
                    draw(Size(glyphSize, glyphSize), colorFilter = ColorFilter.tint(fill))
                }
            }
            if (tag.isNotEmpty()) {
                val band = BAND_HEIGHT.toPx()
                // The band ends 2.dp above the bottom: 34 - 11 - 2 = 21.dp, so it spans 21.dp to
                // 32.dp. The text box below uses the same 2.dp bottom padding so the two overlap
                // exactly.
                val bandTop = size.height - band - 2.dp.toPx()
                drawRoundRect(
                    color = accent,
                    topLeft = Offset(0f, bandTop),
                    size = Size(size.width, band),
                    cornerRadius = CornerRadius(2.dp.toPx()),
                )
            }
        }
        if (tag.isNotEmpty()) {
            // The size is given in dp and converted to sp with the current density, so the tag
            // does not grow with the font scale. Tags longer than three characters drop from 8.dp
            // to 7.dp to fit the 28.dp width.
            val fontSize = with(LocalDensity.current) { (if (tag.length > 3) 7.dp else 8.dp).toSp() }
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 2.dp)
                    .size(SHEET_WIDTH, BAND_HEIGHT),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    tag,
                    color = onFill,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = fontSize,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Uses the app icon when rememberAppIcon returns one for the entry, and the drawn sheet otherwise.
 */
@Composable
private fun TableFileSymbol(entry: FileEntry) {
    val appIcon = rememberAppIcon(entry, APP_ICON)
    if (appIcon != null) {
        AppIconWithTag(appIcon, entry.name, APP_ICON, Modifier.size(APP_ICON_BOX))
    } else {
        FileSheet(entry.name)
    }
}

/**
 * Header titles for name, size and date. They are passed the sort codes 1, 4 and 2, the current
 * sorting and onOrder. Only the name title takes the remaining width.
 */
@Composable
private fun TableHeader(
    sorting: Int,
    columns: TableColumns,
    onOrder: (Int) -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceContainer)
            .padding(start = ROW_START - 4.dp, end = ROW_END - 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SortTitle(R.string.name, 1, sorting, onOrder, Modifier.weight(1f))
        // Size and date titles are 8.dp wider than their columns; the gap between shrinks to match.
        SortTitle(
            R.string.size,
            4, sorting, onOrder,
            Modifier.width(Dp(columns.getSize_D9Ej5fM()) + 8.dp),
            true,
        )
        // Size and date titles are 8.dp wider than their columns, and the padding is 4.dp smaller
        // at both ends. As a result, each title overhangs its column by 4.dp on each side. For
        // example, the date title spans from 4.dp right of the row's date cell to 4.dp left of it.
        // Changing one of these offsets without the others shifts the titles off their columns.
        Spacer(Modifier.width(COLUMN_GAP - 8.dp))
        SortTitle(
            R.string.last_modified,
            2, sorting, onOrder,
            Modifier.width(Dp(columns.getDate_D9Ej5fM()) + 8.dp),
            true,
        )
    }
}

/**
 * Builds the table screen from the model. The list holds, in order: the tabs row, an optional
 * locked-vault banner, the header, one row per entry, the summary and the footer. A loading
 * indicator sits on top. Clicks and long presses go to the callbacks, while icon taps toggle
 * selection in the model directly.
 */
@Composable
fun TablePage(
    model: FileBrowserModel,
    contentPadding: PaddingValues,
    nestedScrollConnection: NestedScrollConnection,
    extraBottom: Dp,
    onItemClick: (FileEntry) -> Unit,
    onItemLongClick: (FileEntry) -> Unit,
    onTabAction: (Int, Rect) -> Unit,
) {
    val currentPath = model.currentPath
    val top = contentPadding.calculateTopPadding()
    val bottom = contentPadding.calculateBottomPadding()
    // Bottom padding covers pillSpace, the system padding and extraBottom, so the last rows can
    // scroll clear of anything drawn over them.
    val bottomSpace = pillSpace + bottom + extraBottom
    // Keyed on the model: the flag is set while this page is composed. It is cleared when the page
    // leaves or a different model replaces it.
    DisposableEffect(model) {
        model.openCardOutOfView = true
        onDispose {
            model.openCardOutOfView = false
        }
    }
    // Items may still belong to the previous location; show none until they match.
    val visibleEntries = if (model.itemsPath == currentPath) model.items else emptyList()
    // Entries already deleted are left out.
    val gone: Set<String> = model.deletionMarks?.gone ?: emptySet()
    val sorting = model.sorting
    // Recomputed only when the visible list, the deleted set or the sorting changes. Filtering
    // happens before sorting, so deleted entries never reach the comparator.
    val entries = remember(visibleEntries, gone, sorting) {
        visibleEntries
            .filter { it.path !in gone }
            .sortedWith(entryOrder(model.sorting))
    }
    // A new state is created for every path, so each navigation, including back to an earlier
    // folder, starts at the top.
    val listState = remember(currentPath) { LazyListState(0, 0) }
    val density = LocalDensity.current
    // The sp widths are converted with the current density and font scale. For example, 64.sp at
    // font scale 1.3 becomes 83.2.dp for both header and rows.
    val columns = TableColumns(
        with(density) { SIZE_COLUMN.toDp() }.value,
        with(density) { DATE_COLUMN.toDp() }.value,
        null,
    )

    Box(Modifier.fillMaxSize()) {
        RefreshBox(false, { model.refresh() }, Modifier.fillMaxSize(), !model.isSelecting, top) {
            // The list and the scrollbar share this padding, so the scrollbar track covers the
            // same area as the list content.
            val padding = PaddingValues(top = top, bottom = bottomSpace)
            Box(Modifier.fillMaxSize()) {
                LazyColumn(
                    Modifier.fillMaxSize().nestedScroll(nestedScrollConnection),
                    state = listState,
                    contentPadding = padding,
                ) {
                    // Fixed string keys for the extra items sit alongside entry paths as row keys.
                    // LazyColumn requires unique keys, so two entries with the same path would
                    // fail.
                    item(key = "tabs") {
                        TabsRow(model, onTabAction, Modifier.padding(bottom = 4.dp))
                    }
                    val lockedVault = model.lockedVault
                    if (lockedVault != null) {
                        item(key = "vault_banner") {
                            LockedVaultBanner { model.requestVaultUnlock(lockedVault) }
                        }
                    }
                    // The header and summary only appear when there is at least one entry. The
                    // footer is always present and is told whether the list is empty.
                    if (entries.isNotEmpty()) {
                        item(key = "header") {
                            TableHeader(model.sorting, columns, model::sortBy)
                        }
                    }
                    itemsIndexed(entries, key = { _, entry -> entry.path }) { index, entry ->
                        val isMarked = model.selection.containsKey(entry.path)
                        val pendingDelete = model.deletionMarks?.markOf(entry.path) != null
                        TableRow(
                            entry = entry,
                            shaded = index % 2 == 1,
                            selected = isMarked,
                            pendingDelete = pendingDelete,
                            columns = columns,
                            onClick = { onItemClick(entry) },
                            onLongPress = { onItemLongClick(entry) },
                            onToggle = { model.toggleSelection(entry) },
                        )
                    }
                    if (entries.isNotEmpty()) {
                        item(key = "summary") {
                            TableSummary(model, entries)
                        }
                    }
                    item(key = "footer") {
                        StatusFooter(model, entries.isEmpty(), false)
                    }
                }
                FastScrollbar(listState, Modifier.matchParentSize(), padding)
            }
        }
        // Shown while a listing with rows already on screen is still loading.
        AnimatedVisibility(
            visible = model.isLoading && entries.isNotEmpty(),
            modifier = Modifier.align(Alignment.TopCenter).padding(top = top),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            LoadingIndicator()
        }
    }
}

@Composable
private fun TableRow(
    entry: FileEntry,
    shaded: Boolean,
    selected: Boolean,
    pendingDelete: Boolean,
    columns: TableColumns,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
    onToggle: () -> Unit,
) {
    val who = LocalContext.current
    val haptics = LocalHapticFeedback.current
    val colors = MaterialTheme.colorScheme
    // Date texts are remembered per modification time and the size text per entry. Both are
    // rebuilt only when the entry changes.
    val (date, time) = remember(entry.modified) { dayAndTime(who, entry.modified) }
    val sizeText = remember(entry) { describeItemShortTable(who, entry) }
    // Selected rows are highlighted, every second row gets a faint shade.
    val background = if (selected) {
        colors.secondaryContainer
    } else if (shaded) {
        colors.onSurface.copy(alpha = SHADE_ALPHA)
    } else {
        Color.Transparent
    }
    // Selected rows use onSecondaryContainer for every text. Otherwise the time line is drawn in
    // the weaker onSurfaceVariant colour.
    val weak = if (selected) colors.onSecondaryContainer else colors.onSurface
    val muted = if (selected) colors.onSecondaryContainer else colors.onSurfaceVariant
    Row(
        Modifier
            .fillMaxWidth()
            // Rows waiting for deletion are faded and take no input.
            .alpha(if (pendingDelete) 0.5f else 1f)
            .background(background)
            .combinedClickable(
                enabled = !pendingDelete,
                onLongClick = {
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                    onLongPress()
                },
                onClick = onClick,
            )
            .heightIn(min = 56.dp)
            .padding(start = ROW_START, top = 8.dp, end = ROW_END, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon doubles as the selection toggle.
        Box(
            Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable(
                    enabled = !pendingDelete,
                    onClickLabel = stringResource(R.string.select_item),
                    onClick = onToggle,
                )
                .size(ICON_SLOT),
            contentAlignment = Alignment.Center,
        ) {
            // A selected row shows the selection mark in place of its symbol. Otherwise folders
            // show a folder icon and files show TableFileSymbol.
            if (selected) {
                SelectionMark(Modifier.size(30.dp))
            } else if (entry.isDirectory) {
                Icon(
                    Icons.Filled.Folder,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = folderColor(),
                )
            } else {
                TableFileSymbol(entry)
            }
        }
        Spacer(Modifier.width(10.dp))
        Text(
            breakableName(entry.name),
            Modifier.weight(1f),
            color = weak,
            fontWeight = if (entry.isDirectory) FontWeight.SemiBold else FontWeight.Normal,
            // Names carry their own break points, so no hyphens are added.
            style = MaterialTheme.typography.bodyMedium.copy(hyphens = Hyphens.None),
        )
        Spacer(Modifier.width(COLUMN_GAP))
        Text(
            sizeText,
            Modifier.width(Dp(columns.getSize_D9Ej5fM())),
            color = weak,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.labelMedium,
        )
        Spacer(Modifier.width(COLUMN_GAP))
        // Two stacked lines in the date column: the day, then the time.
        Column(
            Modifier.width(Dp(columns.getDate_D9Ej5fM())),
            horizontalAlignment = Alignment.End,
        ) {
            // dayAndTime returns empty strings for unknown times, so the date column is then left
            // blank.
            if (date.isNotEmpty()) {
                Text(date, color = weak, maxLines = 1, style = MaterialTheme.typography.labelMedium)
            }
            if (time.isNotEmpty()) {
                Text(time, color = muted, maxLines = 1, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

/** Day and time of a modification, or two empty strings when it is unknown. */
private fun dayAndTime(context: Context, modified: Long): Pair<String, String> {
    // Zero or negative times count as unknown. The Calendar carries the instant to columnDate for
    // the day text and to DateFormat.format for the time, using the pattern from timePattern.
    if (modified <= 0L) {
        return "" to ""
    }
    val then = Calendar.getInstance(Locale.ENGLISH).apply { timeInMillis = modified }
    return columnDate(context, then) to
        DateFormat.format(timePattern(context), then).toString()
}

/** Size of a file, or the item count of a folder; empty when neither is known. */
private fun describeItemShortTable(context: Context, entry: FileEntry): String {
    if (!entry.isDirectory) {
        // A negative file size yields an empty string. For example, -1 shows nothing, while 0 is
        // formatted.
        return entry.size.takeIf { it >= 0L }?.let { formatSize(it) } ?: ""
    }
    // Folders on a virtual path show no count. Other folders pass entry.children as both the
    // plural quantity and the format argument.
    if (isVirtualPath(entry.path)) {
        return ""
    }
    return context.resources.getQuantityString(R.plurals.table_items, entry.children, entry.children)
}

@Composable
private fun TableSummary(model: FileBrowserModel, entries: List<FileEntry>) {
    val colors = MaterialTheme.colorScheme
    val marked = entries.filter { it.path in model.selection }
    // Folders are counted as all entries minus files. With 10 entries of which 3 are directories,
    // folders is 3 and symbols is 7.
    val folders = entries.size - entries.count { !it.isDirectory }
    val symbols = entries.size - folders

    val left = if (marked.isNotEmpty()) {
        // Sums the size field of every marked entry, treating negative sizes as 0. The result
        // appears with the marked count and the total count.
        val taken = marked.sumOf { it.size.coerceAtLeast(0) }
        stringResource(R.string.dual_marked_summary, marked.size, entries.size, formatSize(taken))
    } else {
        // Counts first, the size only when there are files.
        listOfNotNull(
            pluralStringResource(R.plurals.count_folders, folders, folders).takeIf { folders > 0 },
            pluralStringResource(R.plurals.count_files, symbols, symbols).takeIf { symbols > 0 },
            formatSize(entries.filter { !it.isDirectory }.sumOf { it.size.coerceAtLeast(0) }).takeIf { symbols > 0 },
        ).joinToString(SUMMARY_SEPARATOR)
    }

    val path = model.currentPath
    // Only phone and SD card locations get a storage reading. It is taken for the location's root
    // and is also passed whether a transfer is running.
    val space = when (model.locationKind(path)) {
        LocationKind.PHONE, LocationKind.SD_CARD -> rememberStorageSpace(model.locationRoot(path), model.transferRunning)
        else -> null
    }

    Row(
        Modifier
            .fillMaxWidth()
            .background(colors.surfaceContainer)
            .padding(horizontal = ROW_START, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            left,
            Modifier.weight(1f),
            color = if (marked.isEmpty()) colors.onSurfaceVariant else colors.primary,
            style = MaterialTheme.typography.labelMedium,
        )
        if (space != null) {
            // Small bar showing how much of the storage is used.
            Box(
                Modifier
                    .width(SPACE_BAR)
                    .height(5.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(colors.outlineVariant),
            ) {
                Box(
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(space.usedShare.coerceIn(0f, 1f))
                        .background(colors.primary),
                )
            }
            Text(
                stringResource(R.string.storage_free, formatSize(space.free)),
                color = colors.onSurfaceVariant,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

// Luminance of the type colour above which the tag band gets dark text.
private const val BAND_TEXT_SWITCH = 0.179f

/**
 * Joins the folder count, file count and file size in the summary.
 */
private const val SUMMARY_SEPARATOR = " · "

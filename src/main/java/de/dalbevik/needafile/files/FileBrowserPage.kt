/*
 * Holds layout constants for the file browser and draws the column-title row above the detailed
 * list. DetailsHeader reads a bitmask sort value, highlights every column whose flag bit is set in
 * it, and reports a tapped column's flag through onSort. It never changes the sort itself, so the
 * caller must turn that flag into a new sort value and recompose. Wide layouts show fixed-width
 * size, date and type columns, and narrow ones show only date and size.
 */
package de.dalbevik.needafile.files

import android.text.format.DateFormat
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import de.dalbevik.design.components.CardMenu
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import de.dalbevik.design.components.FastScrollbar
import de.dalbevik.design.components.tonalButtonColors
import de.dalbevik.design.components.tonalIconButtonColors
import unnamed.UnitCallback
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material.icons.outlined.SdCard
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.CardAction
import de.dalbevik.design.components.CardActionGroup
import de.dalbevik.design.components.CardActionGroups
import de.dalbevik.design.components.CardActionRow
import de.dalbevik.design.components.CardActions
import de.dalbevik.design.components.EmptyState
import de.dalbevik.design.components.FloatingSurface
import de.dalbevik.design.components.LoadingState
import de.dalbevik.design.components.MarqueeText
import de.dalbevik.design.components.PillDefaults
import de.dalbevik.design.components.RefreshBox
import de.dalbevik.design.components.SignalButton
import de.dalbevik.design.components.SignalCircularProgressIndicator
import de.dalbevik.design.components.SteadyDeleteInput
import de.dalbevik.design.components.SurfaceProgress
import de.dalbevik.design.components.TabChip
import de.dalbevik.design.components.designCard
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.design.theme.LocalDesignShapes
import de.dalbevik.design.theme.emphasizedSpec
import de.dalbevik.needafile.R
import de.dalbevik.needafile.archive.isArchivePath
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.isVideoFast
import de.dalbevik.needafile.core.launchSystemFileManager
import de.dalbevik.needafile.core.restrictedFolderUri
import de.dalbevik.needafile.errors.describeError
import de.dalbevik.needafile.remote.isRemotePath
import de.dalbevik.needafile.settings.getConfig
import de.dalbevik.needafile.transfer.TransferKind
import de.dalbevik.needafile.transfer.TransferManager
import java.util.Date
import kotlinx.coroutines.delay
import unnamed.ArchiveIcon
import unnamed.PhoneIcon
import unnamed.ServerIcon
import unnamed.StorageIcons
import dev.chrisbanes.haze.HazeState as SurfaceBackdrop
import unnamed.al1
import unnamed.gq1
import unnamed.jy4
import unnamed.ml6
import unnamed.q92
import unnamed.yk1
import unnamed.zn1

private const val BADGE_ALPHA = 0.5f
internal val CARD_MARGIN = 16.dp
private const val CARD_SETTLE_MILLIS = 350L
/**
 * Fixed width of the date title in the wide layout, applied together with an 8dp start padding.
 */
private val DATE_COLUMN_WIDE = 148.dp
const val DELETING_ALPHA = 0.5f
private val GALLERY_CARD_RADIUS = 12.dp
private const val NAME_STRIP_ALPHA = 0.88f
private const val PINCH_STEP = 1.25f
private val PillArea = 72.dp
internal val PillSpace = 104.dp
private const val SELECTED_TINT_ALPHA = 0.35f
private val SIZE_COLUMN = 76.dp
private const val STALE_ENTRIES_MS = 300L
private val TYPE_COLUMN = 72.dp
private val WIDE_LAYOUT = 600.dp

/**
 * Column titles above the detailed list. Tapping a title reports its sort flag
 * to [onSort]; the active column shows the sort direction.
 */
@Composable
private fun DetailsHeader(
    sort: Int,
    zoom: Int,
    wide: Boolean,
    expanded: Boolean,
    onSort: (Int) -> Unit,
) {
    // Bit 0x400 of the sort flags marks a descending order.
    val descending = (sort and 0x400) != 0
    // The start inset adds the width detailsIconSize gives for this zoom, the edge and 12dp, so
    // the first title starts that far in. For example, an expanded narrow header gets an end inset
    // of 22 - 4 = 18dp.
    val edge = if (expanded) 22.dp else 16.dp
    Row(
        Modifier
            .fillMaxWidth()
            .padding(
                start = detailsIconSize(zoom).dp + edge + 12.dp,
                end = if (!wide) edge - 4.dp else edge,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Local composable, so every title reads the same sort, descending and onSort values
        // without passing them in.
        @Composable
        fun ColumnTitle(titleRes: Int, flag: Int, modifier: Modifier, alignEnd: Boolean = false) {
            // Tests one bit, so a sort of 0x402 selects the date column (flag 2) and also makes it
            // descending.
            val selected = (sort and flag) != 0
            val color = if (selected) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            }
            // The 40dp minimum height keeps each title a usable tap target even with the small
            // label text.
            Row(
                modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(onClickLabel = stringResource(R.string.sort_by)) { onSort(flag) }
                    .heightIn(min = 40.dp)
                    .padding(horizontal = 4.dp),
                horizontalArrangement = if (alignEnd) Arrangement.End else Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(titleRes),
                    color = color,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium,
                )
                // Only the selected column shows an arrow, and its icon and spoken label both
                // follow the 0x400 bit.
                if (selected) {
                    Icon(
                        if (descending) Icons.Filled.ArrowDownward else Icons.Filled.ArrowUpward,
                        contentDescription = stringResource(
                            if (descending) R.string.descending else R.string.ascending
                        ),
                        modifier = Modifier.padding(start = 2.dp).size(14.dp),
                        tint = color,
                    )
                }
            }
        }

        // Sort flags: 1 name, 2 date, 4 size, 16 type.
        ColumnTitle(R.string.name, 1, Modifier.weight(1f))
        // In wide layouts, name takes the leftover width through its weight, and the other three
        // titles get fixed widths.
        if (wide) {
            ColumnTitle(R.string.size, 4, Modifier.width(SIZE_COLUMN), alignEnd = true)
            ColumnTitle(R.string.sort_date, 2, Modifier.width(DATE_COLUMN_WIDE).padding(start = 8.dp))
            ColumnTitle(R.string.sort_type, 16, Modifier.width(TYPE_COLUMN).padding(start = 8.dp))
        } else {
            // Without a width these titles size to their text, so their positions vary with the
            // label lengths.
            ColumnTitle(R.string.sort_date, 2, Modifier)
            ColumnTitle(R.string.size, 4, Modifier, alignEnd = true)
        }
    }
}

/*
 * Builds the Compose pieces of the file browser: a banner for a locked vault, a single-line name
 * field that takes focus on its own, and a floating paste bar. PasteBar reads the clipboard and
 * transfer fields of FileBrowserModel on each recomposition. From them it works out whether the
 * bar is visible, which progress to show, which colors to use and whether back is intercepted,
 * then passes everything to PasteBarLabelContent. Small private helpers only forward a single
 * change to the model, so callbacks can be written as plain function calls.
 */
/** Reads the animated value held by GroupHeader's delegated state. */
private fun groupHeaderAlpha(ct: State<Float>): Float = ct.value

/**
 * Passes only the group's key to the model's toggle, not the group object itself.
 */
private fun groupToggleAction(model: FileBrowserModel, group: EntryGroup) {
    model.toggleGroup(group.key)
}

/**
 * Banner shown while the vault is locked: an icon, a title and a message,
 * followed by a single action button that runs [onSwitch].
 */
@Composable
fun LockedVaultBanner(
    onSwitch: () -> Unit,
) {
    val theme = MaterialTheme.colorScheme
    // The first padding sits outside the clip and background and forms the banner's outer margin;
    // the second sits inside and insets the content. Swapping their order would move the colored
    // area.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(theme.secondaryContainer)
                .padding(start = 16.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Has no content description because the title and message text beside it already say what
        // the icon means.
        Icon(
            imageVector = Icons.Default.Lock,
            contentDescription = null,
            tint = theme.onSecondaryContainer,
        )
        Spacer(Modifier.width(12.dp))
        // Weight 1f lets the text column take all width left over after the icon and spacers,
        // which keeps the button at the end of the row.
        Column(Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.vault_locked_banner),
                color = theme.onSecondaryContainer,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                text = stringResource(R.string.vault_locked_banner_message),
                color = theme.onSecondaryContainer,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Spacer(Modifier.width(8.dp))
        TextButton(onClick = onSwitch) {
            Text(stringResource(R.string.unlock))
        }
    }
}

/**
 * Once the flag is false, PasteBar computes transferDetailsOpen as false on its next
 * recomposition, and that turns off its back handler.
 */
private fun hideTransferDetailsAction(model: FileBrowserModel) {
    model.transferDetailsShown = false
}

/**
 * Single-line name input wrapped in [SteadyDeleteInput]. It requests focus
 * once when first shown and runs [onDone] on the keyboard's Done action.
 */
@Composable
private fun NameField(
    state: TextFieldState,
    onDone: () -> Unit,
) {
    val theme = MaterialTheme.colorScheme
    // Remembered so the same requester stays attached to the text field across recompositions.
    val focusRequester = remember { FocusRequester() }
    // With Unit as its key, the effect runs once when the field enters composition, not again as
    // the text changes.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    SteadyDeleteInput {
        // Any keyboard action calls onDone; the options only offer Done, so that is in effect the
        // only trigger.
        BasicTextField(
            state = state,
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = theme.onSurface),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            onKeyboardAction = { onDone() },
            lineLimits = TextFieldLineLimits.SingleLine,
            cursorBrush = SolidColor(theme.primary),
            decorator = { innerTextField ->
                Column {
                    // Puts a primary-colored divider under the text as an underline.
                    innerTextField()
                    HorizontalDivider(color = theme.primary)
                }
            },
        )
    }
}

/**
 * Floating bottom bar, visible while the clipboard holds entries or a
 * transfer is shown, unless [hidden] is set. Back closes the transfer details.
 */
@Suppress("LongParameterList")
@Composable
fun PasteBar(
    model: FileBrowserModel,
    backdrop: SurfaceBackdrop,
    onPaste: () -> Unit,
    onPasteCopy: () -> Unit,
    onPasteMove: () -> Unit,
    onPasteUnfiled: () -> Unit,
    onCancelClipboard: () -> Unit,
    hidden: Boolean = false,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val transferVisible = model.showsTransfer
    // The bar is shown while either a transfer or clipboard entries exist, and hidden always wins.
    // For example, an empty clipboard with a visible transfer shows the bar, unless hidden is
    // true.
    val showBar = (transferVisible || model.clipboard.isNotEmpty()) && !hidden
    val inArchive = isArchivePath(model.currentPath)
    val transferState = model.transferState
    val transferProblem = model.transferProblem
    val transferKind = model.transferKind
    // If the transfer kind turns the raw progress into a fraction, a determinate bar is used. If
    // there is no fraction but the state is RUNNING, an indeterminate bar is used. Otherwise there
    // is no progress. A fraction of 0.5 gives Fraction(0.5); a null fraction while RUNNING gives
    // Unknown.
    val transferProgress =
        if (transferVisible) {
            transferKind
                .fraction(model.transferProgress)
                ?.let { SurfaceProgress.Fraction(it) }
                ?: if (transferState == TransferManager.TransferState.RUNNING) {
                    SurfaceProgress.Unknown
                } else {
                    null
                }
        } else {
            null
        }
    // Only visible delete transfers switch the surface to the error container colors below.
    val statusCanDelete = transferVisible && transferKind == TransferKind.DELETE
    // The model's flag counts only while a transfer is visible, so a flag still set after the
    // transfer is gone never opens the details.
    val transferDetailsOpen = transferVisible && model.transferDetailsShown
    val theme = MaterialTheme.colorScheme
    // Back is intercepted only while details are open and the bar is shown; in every other case
    // back goes on to other handlers.
    BackHandler(enabled = transferDetailsOpen && showBar) {
        hideTransferDetailsAction(model)
    }
    AnimatedVisibility(
        visible = showBar,
        modifier = modifier,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        // The progress indicator is left out while details are open. Color.Unspecified is passed
        // for both colors unless the transfer is a delete.
        FloatingSurface(
            PillDefaults.INSTANCE.shape,
            backdrop,
            Modifier.padding(horizontal = 16.dp).fillMaxWidth().animateContentSize(),
            if (!transferDetailsOpen) transferProgress else null,
            if (statusCanDelete) theme.errorContainer else Color.Unspecified,
            if (statusCanDelete) theme.onErrorContainer else Color.Unspecified,
        ) {
            // Receives every derived value together with the raw transfer fields, so it can choose
            // between transfer details and paste actions without reading the model state again.
            PasteBarLabelContent(
                detailsOpen = transferDetailsOpen,
                model = model,
                onPasteCopy = onPasteCopy,
                onPasteMove = onPasteMove,
                onPasteUnfiled = onPasteUnfiled,
                transferVisible = transferVisible,
                onCancelClipboard = onCancelClipboard,
                inArchive = inArchive,
                onPaste = onPaste,
                transferState = transferState,
                transferProblem = transferProblem,
                transferKind = transferKind,
                context = context,
            )
        }
    }
}

/*
 * Two small private helpers: a right-aligned cancel/OK row and a clickable title showing an
 * entry's name.
 */
@Composable
private fun RenameButtons(confirmEnabled: Boolean, onCancel: () -> Unit, onConfirm: () -> Unit) {
    // Cancel sits to the left of the confirm button. Both are pushed to the end with 8dp spacing,
    // and confirm follows confirmEnabled.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
    ) {
        TextButton(onCancel) { Text(stringResource(R.string.cancel)) }
        SignalButton(onConfirm, enabled = confirmEnabled) { Text(stringResource(R.string.ok)) }
    }
}

/**
 * Only entry.name is shown, and the caller decides what a tap does.
 */
@Composable
internal fun SectionTitle(entry: FileEntry, onClick: () -> Unit) {
    // The whole title row is clickable.
    MarqueeText(
        entry.name,
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 12.dp),
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.colorScheme.primary,
    )
}

/*
 * Renders a folder listing or search results with pull-to-refresh, pinch zoom and a top progress
 * bar, and passes the list itself to FileBrowserPageContent. Entries come from the model's search
 * results or items. Entries marked as gone are dropped, the rest are optionally grouped, and a
 * key-to-label map for scroll labels is built before everything reaches the content composable.
 * While a folder change is loading, the page either keeps the previous list or shows an empty one.
 * Drag selection uses one remembered DragSelection, and opening an entry calls onOpen and then
 * starts that selection.
 */
@Composable
fun FileBrowserPage(
    model: FileBrowserModel,
    padding: PaddingValues,
    ctx: NestedScrollConnection,
    folderHeaderHeight: Dp,
    onSelect: (FileEntry) -> Unit,
    onOpen: (FileEntry) -> Unit,
    onShowTabPath: (Int, Rect) -> Unit,
    cardMenu: (@Composable () -> CardMenu)? = null,
    validateName: (FileEntry, String) -> String? = { _, _ -> null },
    onRename: (FileEntry, String) -> Unit = { _, _ -> },
) {
    val localContext = LocalContext.current
    val currentFolder = model.currentPath
    val isSearchResult = model.searchResults != null
    // True only outside search when the loaded items belong to a path other than the current
    // folder, meaning the current folder's items have not arrived yet.
    val isLoaded = !isSearchResult && model.itemsPath != currentFolder
    // Keyed on the folder, so every navigation resets the flag and restarts the timer below.
    var waitedLong by remember(currentFolder) { mutableStateOf(false) }
    LaunchedEffect(currentFolder) {
        // Once 300 ms pass in the same folder, a load that is still running switches to an empty
        // list instead of the previous one. Before that, a load within the same location root
        // keeps the old rows; a load into another root empties the list at once.
        delay(300L)
        waitedLong = true
    }
    // While a folder in the same location loads, keep showing the previous
    // list for a short moment instead of switching to an empty one.
    val showSkeleton = isLoaded &&
        (waitedLong ||
            !model.isLoading ||
            model.locationRoot(model.itemsPath) != model.locationRoot(currentFolder))
    val marks = model.deletionMarks
    // Rows below are remembered against this count and the source, so they are refiltered whenever
    // either changes.
    val goneCount = marks?.gone?.size ?: 0
    val source = if (showSkeleton) {
        emptyList<FileEntry>()
    } else {
        model.searchResults ?: model.items
    }
    // Drops entries whose path is in the gone set; with no marks or an empty set the source list
    // is used as is.
    val rows = remember(source, goneCount) {
        if (marks != null && goneCount != 0) {
            source.filterNot { it.path in marks.gone }
        } else {
            source
        }
    }

    val bottomPadding = padding.calculateTopPadding()
    val collapsibleHeader = padding.calculateBottomPadding() + PillSpace + folderHeaderHeight
    val haptic = LocalHapticFeedback.current
    val mode = model.view
    val zoomLevel = mode.groupBy
    // Grouping applies only to folder listings whose grouping is not NONE; null means the flat
    // rows are shown.
    val groupedEntries = remember(rows, zoomLevel, isSearchResult) {
        if (!isSearchResult && mode.groupBy != GroupBy.NONE) {
            groupEntries(localContext, rows, mode.groupBy, model.sorting)
        } else {
            null
        }
    }

    // Per-folder sorting read from the stored config, reread when the folder or its items change.
    val initialColumns = remember(model.items, currentFolder) {
        getConfig(localContext).getFolderSorting(currentFolder)
    }
    // Search results always take scroll labels for sort value 1, while folders use the model's
    // current sorting.
    val closeSortingMenu = if (isSearchResult) 1 else model.sorting
    val popUpSyntax = groupedEntries
    // In grouped mode, the header key "group:<key>" and every item path in the group all map to
    // that group's label. In the flat list, each non-title entry path maps to its scrollLabel for
    // the active sorting. Example: a group "A" holding paths p1 and p2 adds three entries.
    val listMatchString = remember(rows, groupedEntries, closeSortingMenu) {
        val labels = HashMap<Any, String>()
        if (popUpSyntax != null) {
            for (group in popUpSyntax) {
                labels["group:${group.key}"] = group.label
                val iterator = group.items.iterator()
                while (iterator.hasNext()) {
                    labels[iterator.next().path] = group.label
                }
            }
        } else {
            for (entry in rows) {
                if (!entry.isSectionTitle) {
                    labels[entry.path] = ScrollLabelsKt.scrollLabel(entry, closeSortingMenu)
                }
            }
        }
        labels
    }
    // Returns null for keys with no label, such as section titles in the flat list.
    val labelOf = remember(listMatchString) { { key: Any -> listMatchString[key] } }

    val selection = remember { DragSelection() }
    // Drag selection follows the display order, so items inside collapsed groups are left out.
    val selectableOrder = popUpSyntax?.filter { !model.isGroupCollapsed(it.key) }?.flatMap { it.items } ?: rows
    // onOpen runs first, so begin reads model.selection after onOpen has run.
    val tapBack = remember(onOpen, model) {
        { entry: FileEntry ->
            onOpen(entry)
            selection.begin(entry, model.selection)
        }
    }
    // Differs from collapsibleHeader only by using PillArea instead of PillSpace.
    val state = padding.calculateBottomPadding() + PillArea + folderHeaderHeight

    Box(Modifier.fillMaxSize()) {
        // Pull-to-refresh is off during search and while selecting.
        val refreshEnabled = !isSearchResult && !model.isSelecting
        val onRefresh = remember(model) { { model.refresh() } }
        RefreshBox(false, onRefresh, Modifier.fillMaxSize(), refreshEnabled, bottomPadding) {
            // Haptic feedback fires only when changeZoom returns true.
            val onZoom = remember(model, haptic) {
                { steps: Int ->
                    if (model.changeZoom(steps)) {
                        haptic.performHapticFeedback(HapticFeedbackType.SegmentTick)
                    }
                }
            }
            // Pinch zoom is enabled only for folder listings.
            BoxWithConstraints(Modifier.fillMaxSize().pinchSteps(!isSearchResult, onZoom)) {
                FileBrowserPageContent(
                    isSearchResult,
                    mode,
                    model,
                    currentFolder,
                    bottomPadding,
                    collapsibleHeader,
                    selection,
                    selectableOrder,
                    state,
                    ctx,
                    onShowTabPath,
                    popUpSyntax,
                    rows,
                    marks,
                    onSelect,
                    tapBack,
                    labelOf,
                    cardMenu,
                    validateName,
                    onRename,
                    initialColumns,
                    padding,
                    this,
                )
            }
        }
        // Appears only while a non-empty list is on screen, so an empty loading page shows no bar;
        // it is offset from the top by padding.d().
        AnimatedVisibility(
            (model.isLoading || model.isSearching) && !rows.isEmpty(),
            Modifier.align(Alignment.TopCenter).padding(top = bottomPadding),
            fadeIn(),
            fadeOut(),
        ) {
            LinearProgressIndicator()
        }
    }
}

/*
 * Builds the file browser's lazy grid from FileBrowserModel state: the grid-content extension
 * emits a full-width tabs row, an optional vault banner, the entry tiles (flat or under group
 * headers) and a footer, in that order. FileGridCell draws a single tile, choosing a card-style or
 * plain rounded background and dimming and disabling the tile on request. Entry items are keyed by
 * path, so grid item state follows an entry when the list reorders.
 */
/**
 * Grid content of the browser page: tabs row, locked vault banner, the entries (flat or grouped,
 * skipping collapsed groups) and the status footer. Tabs, banner, group headers and footer span
 * the whole row.
 */
internal fun LazyGridScope.fileBrowserGridContent(
    model: FileBrowserModel,
    groups: List<EntryGroup>?,
    entries: List<FileEntry>,
    onTabSelected: (Int, Rect) -> Unit,
    deletionMarks: DeletionMarks?,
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

/*
 * Draws one file entry as a row whose layout depends on viewMode, compact and showDetails. Sizes,
 * corner shapes and the outer card or clip are worked out first; the Row then holds a separately
 * clickable icon and one of four mutually exclusive bodies: rename field, detail columns,
 * single-line dense text or two-line text. While renaming, one remembered TextFieldState is shared
 * by the validation call, the commit lambda, the text field and the OK button. In compact mode an
 * animated area below the row shows either rename buttons or the card actions.
 */
/**
 * One file entry: icon, name and subtitle or detail columns, an inline rename field and,
 * in compact mode, an animated action area below the row.
 * View mode 0 is the dense list, 2 the large-icon layout.
 */
@Composable
fun FileRow(
    entry: FileEntry,
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onSelectClick: () -> Unit,
    viewMode: Int = 1,
    compact: Boolean = false,
    actions: List<CardAction>? = null,
    actionGroups: List<CardActionGroup>? = null,
    rename: InlineRename? = null,
    showDetails: Boolean = false,
    showColumns: Boolean = false,
    mark: DeletionMark? = null,
) {
    val ctx = LocalContext.current
    val haptic = LocalHapticFeedback.current
    val scheme = MaterialTheme.colorScheme
    // renderPaged is true only for viewMode 0, the dense list, and selects the shorter description
    // and the single-line layouts below.
    val renderPaged = viewMode == 0
    // fileSubtitle is non-null exactly when a mark is set: NOW gives delete_now, and any other
    // mark gives delete_waiting.
    val fileSubtitle = if (mark != null) {
        stringResource(if (mark == DeletionMark.NOW) R.string.delete_now else R.string.delete_waiting)
    } else {
        null
    }
    // Recomputed only when the entry or the dense flag changes, so the description string is not
    // rebuilt on every recomposition.
    val description = remember(entry, renderPaged) {
        if (renderPaged) describeItemShort(ctx, entry) else describeItem(ctx, entry)
    }
    // A pending deletion replaces the item description.
    val subtitle = fileSubtitle ?: description
    // Icon edge in dp. In details mode detailsIconSize decides; otherwise mode 0 gives 28, mode 2
    // gives 64 or 72, and every other mode gives 36 or 44. For example, viewMode 1 and not compact
    // gives 44.
    val fileIcon = if (showDetails) {
        detailsIconSize(viewMode)
    } else when (viewMode) {
        0 -> 28f
        2 -> if (compact) 64f else 72f
        else -> if (compact) 36f else 44f
    }
    // The same shape clips the icon's click area and is passed to FileIcon. Mode 2 without details
    // gets 16 dp; a non-dense, non-compact, non-details row gets 12 dp; everything else gets 8 dp.
    val flashShape = RoundedCornerShape(
        if (viewMode == 2 && !showDetails) 16.dp
        else if (!renderPaged && !compact && !showDetails) 12.dp
        else 8.dp,
    )
    // Compact rows become separate cards spaced by the design rowGap. Other rows are only clipped,
    // so the selection background set later follows the rounded corners.
    val rowBase = if (compact) {
        val shape = LocalDesignShapes.current
        Modifier
            .padding(horizontal = 12.dp, vertical = shape.rowGap)
            .designCard(RoundedCornerShape(shape.group))
    } else {
        Modifier
            .padding(horizontal = 8.dp)
            .clip(RoundedCornerShape(if (!renderPaged && !showDetails) 16.dp else 12.dp))
    }
    // A non-null rename puts the row into editing mode; clicks are disabled and the body shows the
    // name field.
    val startRename = rename != null
    // The initial selection covers the name without its extension.
    val nameFieldValue = remember(entry.path, startRename) {
        val dot = entry.name.lastIndexOf('.')
        val end = if (entry.isDirectory || dot <= 0) entry.name.length else dot
        TextFieldState(entry.name, TextRange(0, end))
    }
    // Revalidated from the current text on each recomposition; null means the name is acceptable,
    // and it is also null when no rename is active.
    val renameError = rename?.validate?.invoke(nameFieldValue.text.toString())
    // The keyboard action and the OK button both go through this lambda, so neither can commit
    // while validation reports an error.
    val commitRename: () -> Unit = {
        if (renameError == null) rename?.onConfirm?.invoke(nameFieldValue.text.toString())
    }
    // Registered only while renaming, so Back cancels the edit then and otherwise reaches outer
    // handlers.
    if (rename != null) {
        BackHandler(onBack = { rename.onCancel() })
    }
    val rowScheme = if (selected) scheme.secondaryContainer else Color.Transparent

    // Modifier order matters: alpha dims the whole marked row, and rowBase's padding, card or clip
    // comes before background so the tint stays inside the rounded shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (mark != null) 0.5f else 1f)
            .then(rowBase)
            .background(rowScheme),
    ) {
        // Row clicks are off while renaming or while a deletion mark is shown; a long press plays
        // haptic feedback before calling onLongClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .combinedClickable(
                    enabled = !startRename && mark == null,
                    onLongClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onLongClick()
                    },
                    onClick = onClick,
                )
                .heightIn(min = if (showDetails) detailsRowHeight(viewMode).dp else rowHeight(viewMode, compact).dp)
                .padding(
                    horizontal = if (compact) 10.dp else 8.dp,
                    vertical = if (!renderPaged && !showDetails) (if (compact) 6.dp else 8.dp) else 4.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is its own click target that calls onSelectClick instead of onClick,
            // disabled under the same conditions as the row.
            FileIcon(
                entry,
                selected,
                fileIcon.dp,
                flashShape,
                Modifier
                    .clip(flashShape)
                    .clickable(
                        enabled = !startRename && mark == null,
                        onClickLabel = stringResource(R.string.select_item),
                        onClick = onSelectClick,
                    ),
            )
            Spacer(Modifier.width(if (!renderPaged && !compact && !showDetails) 16.dp else 12.dp))
            val nameColor = if (selected) scheme.onSecondaryContainer else scheme.onSurface
            val subtitleColor = if (selected) {
                LocalDesignColors.current.onSelectionVariant
            } else {
                scheme.onSurfaceVariant
            }
            // The branches are exclusive in this priority: rename, details, dense list, then the
            // default two-line layout.
            if (startRename) {
                Column(Modifier.weight(1f)) {
                    NameField(nameFieldValue, commitRename)
                    // A validation error only shows once something was typed.
                    val shownError = if (renameError != null && nameFieldValue.text.isNotEmpty()) renameError else null
                    // The line below the field shows either the error in the error colour or the
                    // normal subtitle, so its height does not jump.
                    Text(
                        shownError ?: subtitle,
                        Modifier.padding(top = 2.dp),
                        color = if (shownError != null) scheme.error else subtitleColor,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            } else if (showDetails) {
                // Detail columns are recomputed only when the entry or the column mode changes.
                val columns = remember(showColumns, entry) { detailColumns(ctx, entry, showColumns) }
                val nameStyle = if (renderPaged) MaterialTheme.typography.bodyMedium else MaterialTheme.typography.bodyLarge
                MarqueeText(entry.name, Modifier.weight(1f), nameStyle, nameColor)
                val small = MaterialTheme.typography.bodySmall
                // A marked entry shows just the deletion text in place of any columns.
                if (fileSubtitle != null) {
                    Text(
                        fileSubtitle,
                        Modifier.padding(start = 12.dp),
                        color = subtitleColor,
                        maxLines = 1,
                        style = small,
                    )
                } else if (showColumns) {
                    // Fixed column widths keep size, date and type aligned across rows; the size
                    // is end-aligned so digits line up.
                    Text(
                        columns.size,
                        Modifier.width(SIZE_COLUMN).padding(start = 4.dp),
                        color = subtitleColor,
                        textAlign = TextAlign.End,
                        maxLines = 1,
                        style = small,
                    )
                    Text(
                        columns.date,
                        Modifier.width(DATE_COLUMN_WIDE).padding(start = 12.dp),
                        color = subtitleColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = small,
                    )
                    Text(
                        columns.type,
                        Modifier.width(TYPE_COLUMN).padding(start = 12.dp),
                        color = subtitleColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = small,
                    )
                } else if (columns.date.isNotEmpty() || columns.size.isNotEmpty()) {
                    // Without columns, date and size stack end-aligned beside the name; an empty
                    // value is skipped, and nothing is drawn when both are empty.
                    Column(Modifier.padding(start = 12.dp), horizontalAlignment = Alignment.End) {
                        if (columns.date.isNotEmpty()) {
                            Text(columns.date, color = subtitleColor, maxLines = 1, style = small)
                        }
                        if (columns.size.isNotEmpty()) {
                            Text(columns.size, color = subtitleColor, maxLines = 1, style = small)
                        }
                    }
                }
            } else if (renderPaged) {
                // Dense list: name and subtitle share one line, with the name taking the remaining
                // width.
                MarqueeText(entry.name, Modifier.weight(1f), MaterialTheme.typography.bodyMedium, nameColor)
                if (subtitle.isNotEmpty()) {
                    Text(
                        subtitle,
                        Modifier.padding(start = 12.dp),
                        color = subtitleColor,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            } else {
                // Default layout: name above subtitle, with the subtitle omitted when empty.
                Column(Modifier.weight(1f)) {
                    MarqueeText(entry.name, Modifier, MaterialTheme.typography.bodyLarge, nameColor)
                    if (subtitle.isNotEmpty()) {
                        Text(
                            subtitle,
                            color = subtitleColor,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
        // The action area exists only in compact mode and shows while actions is non-null; it
        // collapses faster than it expands (150 ms exit spec).
        if (compact) {
            AnimatedVisibility(
                visible = actions != null,
                enter = expandVertically(emphasizedSpec()) + fadeIn(emphasizedSpec()),
                exit = shrinkVertically(emphasizedSpec(150)) + fadeOut(emphasizedSpec(150)),
            ) {
                val tint = if (selected) scheme.onSecondaryContainer else scheme.onSurfaceVariant
                // While renaming, this area shows Cancel and OK instead of card actions, but it is
                // still only visible when actions is non-null. OK stays disabled while validation
                // fails.
                if (rename != null) {
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        TextButton(onClick = { rename.onCancel() }) {
                            Text(stringResource(android.R.string.cancel), color = tint)
                        }
                        TextButton(onClick = commitRename, enabled = renameError == null) {
                            Text(stringResource(android.R.string.ok), color = tint)
                        }
                    }
                } else {
                    // Null action lists are treated as empty.
                    CardActions(actions.orEmpty(), actionGroups.orEmpty(), contentColor = tint)
                }
            }
        }
    }
}

/*
 * Builds three pieces of the file browser's UI: the trailing action area of a file row, a square
 * gallery tile, and a collapsible group header. Data comes in as FileEntry, EntryGroup and action
 * lists, and leaves only through callbacks or FileBrowserModel's group toggle. FileRowActions
 * keeps the last non-null action lists in a remembered holder, so that content is still there
 * while it animates out. GalleryCell stacks an icon, then a play badge or a name strip, then a
 * selection overlay. GroupHeader reads each group's collapsed flag from the model and animates its
 * arrow to match.
 */
// Confirms the inline rename with the typed name, but only while the name has no error.
private fun confirmRename(error: String?, rename: InlineRename?, state: TextFieldState) {
    // Both conditions must hold, so nothing is confirmed while the name has an error or no rename
    // is active. Because onConfirm is nullable, a rename without a confirm handler does nothing
    // here.
    if (error == null && rename != null) {
        rename.onConfirm?.invoke(state.text.toString())
    }
}

// Gives long-press haptic feedback before forwarding the long click.
private fun performLongClick(haptic: HapticFeedback, onLongClick: () -> Unit) {
    // The feedback is sent before the callback runs, so it plays even if the callback changes or
    // removes this row.
    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    onLongClick()
}

// Trailing area of a file row: rename buttons while renaming, otherwise the card actions
// with their groups expanding below. The last non-null lists are kept so the content
// stays in place while it animates out.
@Composable
private fun FileRowActions(
    actions: List<CardAction>?,
    groups: List<CardActionGroup>?,
    rename: InlineRename?,
    renameError: String?,
    onConfirmRename: () -> Unit,
    selected: Boolean,
) {
    val colors = MaterialTheme.colorScheme
    // The holder survives recomposition, and it is only assigned non-null lists. If groups changes
    // from a list to null, the exit animation below keeps drawing the previous groups instead of
    // an empty area.
    val lastActions = remember { LastActions() }
    if (actions != null) {
        lastActions.actions = actions
    }
    if (groups != null) {
        lastActions.groups = groups
    }
    if (rename != null) {
        // The confirm button is enabled only when renameError is null, which is the same check
        // confirmRename applies before it calls onConfirm.
        RenameButtons(renameError == null, { rename.onCancel() }, onConfirmRename)
    } else {
        // When selected, the tint becomes onSecondaryContainer so it contrasts with the
        // secondaryContainer background chosen for the groups below.
        val tint = if (selected) colors.onSecondaryContainer else colors.onSurface
        Column {
            CardActionRow(lastActions.actions, tint)
            // Visibility follows the current groups argument, not lastActions. A null groups
            // starts the shrink and fade, while the old lists stay drawn until the animation ends.
            // The enter animation uses emphasizedSpec's default and the exit animation passes 150
            // to it.
            androidx.compose.animation.AnimatedVisibility(
                visible = groups != null,
                enter = expandVertically(emphasizedSpec()) + fadeIn(emphasizedSpec()),
                exit = shrinkVertically(emphasizedSpec(150)) + fadeOut(emphasizedSpec(150)),
            ) {
                // The group background matches the row's state, so the expanded groups blend with
                // either the selected or the plain card.
                val background = if (selected) {
                    colors.secondaryContainer
                } else {
                    LocalDesignColors.current.card
                }
                CardActionGroups(lastActions.groups, tint, background)
            }
        }
    }
}

/**
 * A square gallery tile. Emphasized tiles get 3dp padding and the design card shape with
 * GALLERY_CARD_RADIUS; other tiles get 2dp padding and a 6dp rounded clip. Dimmed tiles are drawn
 * at half opacity, and both click and long click are disabled for them.
 */
@Composable
internal fun GalleryCell(
    entry: FileEntry,
    selected: Boolean,
    emphasized: Boolean,
    dimmed: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    val colors = MaterialTheme.colorScheme
    val cellPadding = if (emphasized) 3.dp else 2.dp
    val shapeModifier = if (emphasized) {
        Modifier.designCard(RoundedCornerShape(GALLERY_CARD_RADIUS))
    } else {
        Modifier.clip(RoundedCornerShape(6.dp))
    }
    // Padding is applied before aspectRatio, so the square sits inside the padding. maxWidth is
    // then the square's side, which is passed to FileIcon as its size. The clickable comes after
    // the shape, so the ripple is clipped to it. The semantics label carries the entry name
    // because every icon here has a null content description.
    BoxWithConstraints(
        modifier = Modifier
            .padding(cellPadding)
            .aspectRatio(1f)
            .alpha(if (dimmed) 0.5f else 1f)
            .then(shapeModifier)
            .combinedClickable(
                enabled = !dimmed,
                onLongClick = { performLongClick(haptic, onLongClick) },
                onClick = onClick,
            )
            .semantics { contentDescription = entry.name },
    ) {
        FileIcon(entry, false, maxWidth, RectangleShape)
        // Files with a thumbnail show only the image, plus a play badge for videos. Directories
        // and files without a thumbnail get the name strip at the bottom instead.
        if (!entry.isDirectory && hasThumbnail(entry)) {
            if (isVideoFast(entry.path)) {
                // Play badge over video thumbnails
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(6.dp)
                        .size(24.dp)
                        .background(Color.Black.copy(alpha = 0.5f), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Filled.PlayArrow,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = Color.White,
                    )
                }
            }
        } else {
            MarqueeText(
                entry.name,
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(colors.surfaceContainerLow.copy(alpha = 0.88f), RectangleShape)
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                MaterialTheme.typography.labelMedium,
                colors.onSurface,
            )
        }
        // This is drawn last, so the 35% primary tint covers both the thumbnail and the name
        // strip. The check badge sits top-end, the corner opposite the bottom-end play badge, so
        // the two never overlap.
        if (selected) {
            Box(Modifier.matchParentSize().background(colors.primary.copy(alpha = 0.35f), RectangleShape))
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(6.dp)
                    .size(24.dp)
                    .background(colors.primary, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = colors.onPrimary,
                )
            }
        }
    }
}

@Composable
private fun GroupHeader(
    group: EntryGroup,
    model: FileBrowserModel,
) {
    // The collapsed flag is read from the model on every composition. The arrow animates to -90
    // degrees when collapsed and back to 0 when expanded.
    val collapsed = model.isGroupCollapsed(group.key)
    val arrowRotation by animateFloatAsState(
        targetValue = if (collapsed) -90f else 0f,
        label = "group_arrow",
    )
    // The click label names the action a tap will perform, so a collapsed group is announced as
    // expand.
    val toggleLabel = stringResource(if (collapsed) R.string.group_expand else R.string.group_collapse)
    // The outer 8dp padding sits outside the 12dp clip, so the ripple has rounded corners inset
    // from the edges. The 48dp minimum height keeps the touch target large, and the inner 16dp
    // padding only offsets the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClickLabel = toggleLabel) { model.toggleGroup(group.key) }
            .heightIn(min = 48.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all the remaining width, and ellipsizing keeps it to one
        // line, so the count and arrow always stay visible.
        Text(
            text = group.label,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall,
        )

        // The count is the size of group.items, so it stays visible even while the group is
        // collapsed.
        Text(
            text = group.items.size.toString(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
        )

        Icon(
            imageVector = Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp)
                .size(20.dp)
                .rotate(arrowRotation),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/*
 * Builds parts of the file browser screen from a FileBrowserModel: a footer that picks one status
 * view to show below the list, a scrolling row of tab chips, and helpers for the sizes of detail
 * rows and for emitting grouped entries. StatusFooter checks the model's flags in a fixed order,
 * so only the first state that matches is drawn. emitGroups passes entries to callbacks from the
 * caller, so the caller decides how headers and rows are drawn.
 */
val PillSpaceFloat: Float = 72f

// Shows what belongs below the file list: a progress indicator, a loading hint or an empty state.
@Composable
fun StatusFooter(
    model: FileBrowserModel,
    isFolderBrowser: Boolean,
    vaultUnlocked: Boolean,
) {
    val path = model.currentPath
    // The first true branch wins, so the order sets the priority: a folder that is both restricted
    // and has a loadError shows the restricted message, and searching hides everything below it.
    when {
        // When this is not a folder browser, nothing is drawn.
        !isFolderBrowser -> Unit
        model.isSearching ->
            Box(
                Modifier.fillMaxWidth().padding(48.dp),
                contentAlignment = Alignment.Center,
            ) {
                SignalCircularProgressIndicator()
            }
        model.isLoading ->
            LoadingState(
                label = stringResource(
                    R.string.folder_opening,
                    model.breadcrumbs(path).first().first,
                ),
                icon = locationIcon(model.locationKind(path)),
            )
        // An unlocked vault shows the no-items view before the restricted and error cases are
        // checked.
        vaultUnlocked ->
            EmptyState(
                icon = zn1.v(),
                title = stringResource(R.string.no_items_found),
            )
        model.isRestrictedFolder -> {
            val activity = LocalActivity.current
            EmptyState(
                icon = zn1.p(),
                title = stringResource(R.string.folder_restricted_title),
                body = stringResource(R.string.folder_restricted_message),
                // Without an activity the system file manager cannot be launched.
                action = if (activity == null) null else {
                    {
                        jy4.e({
                            // currentPath is read when the button is clicked, not when the footer
                            // was composed.
                            launchSystemFileManager(activity, restrictedFolderUri(activity, model.currentPath))
                        }) {
                            Text(stringResource(R.string.open_in_system_file_manager))
                        }
                    }
                },
            )
        }
        model.loadError != null ->
            EmptyState(
                icon = if (path.isRemotePath) ml6.A() else gq1.z(),
                title = stringResource(R.string.folder_open_failed, model.breadcrumbs(path).first().first),
                body = model.loadError,
                action = {
                    jy4.e({ model.refresh() }) {
                        Text(stringResource(R.string.retry))
                    }
                },
            )
        // While the model waits for an answer, nothing is drawn, so the empty-folder view does not
        // appear too soon.
        model.waitsForAnswer -> Unit
        else ->
            EmptyState(
                icon = yk1.J(),
                title = stringResource(R.string.folder_empty),
            )
    }
}

// Horizontal row of chips: the places tab followed by one item per open tab.
@Composable
fun TabsRow(
    model: FileBrowserModel,
    onShowTabPath: (Int, Rect) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
    ) {
        // The fixed key keeps the places chip's identity steady as tabs are added or removed.
        item(key = "places") {
            TabChip(
                stringResource(R.string.places),
                model.showsPlaces,
                { model.showPlaces() },
                icon = al1.U(),
            )
        }
        // toList takes a copy of the tabs, and content gets each tab together with its position.
        val tabs = model.tabs.toList()
        val content = TabsRowItemContent(tabs, model, onShowTabPath)
        itemsIndexed(tabs) { index, _ ->
            with(content) { Content(index) }
        }
    }
}

/**
 * Density code 0 gives 24, code 2 gives 40, and any other value, such as 1, gives 32.
 */
private fun detailsIconSize(density: Int): Float {
    if (density != 0) {
        if (density != 2) {
            return 32.0F
        }
        return 40.0F
    }
    return 24.0F
}

/**
 * This uses the same codes as detailsIconSize: 0 gives 48, 2 gives 64, and any other value gives
 * 52.
 */
private fun detailsRowHeight(density: Int): Float {
    if (density != 0) {
        if (density != 2) {
            return 52.0F
        }
        return 64.0F
    }
    return 48.0F
}

// Without groups all entries are emitted at once; otherwise each group gets a header
// and, unless collapsed, its entries.
private fun emitGroups(
    groups: List<EntryGroup>?,
    entries: List<FileEntry>,
    model: FileBrowserModel,
    emitHeader: (EntryGroup) -> Unit,
    emitEntries: (List<FileEntry>) -> Unit,
) {
    // A null list means the entries are not grouped, while an empty list of groups emits nothing
    // at all.
    if (groups == null) {
        emitEntries(entries)
        return
    }
    for (group in groups) {
        emitHeader(group)
        // A collapsed group still shows its header, so the user can open it again.
        if (!model.isGroupCollapsed(group.key)) {
            emitEntries(group.items)
        }
    }
}

/*
 * Supplies helpers for the file browser screen: an icon for each storage location kind, a pinch
 * gesture modifier, list scroll state kept per folder, and row heights for each zoom level. Saved
 * scroll positions live in the model. They are read only when the model's itemsPath matches the
 * folder's path, and written back when the state leaves composition.
 */
/**
 * With no else branch, every LocationKind value needs its own case here.
 */
fun locationIcon(kind: LocationKind): ImageVector = when (kind) {
    LocationKind.PHONE -> PhoneIcon.phoneIcon()
    LocationKind.SD_CARD -> Icons.Outlined.SdCard
    LocationKind.ROOT -> StorageIcons.rootIcon()
    LocationKind.SERVER -> ServerIcon.serverIcon()
    LocationKind.ARCHIVE -> ArchiveIcon.archiveIcon()
    LocationKind.VAULT -> StorageIcons.vaultIcon()
}

// Reports zoom steps of two-finger gestures; single-finger input is left to scrolling.
private fun Modifier.pinchSteps(enabled: Boolean, onPinch: (Int) -> Unit): Modifier {
    if (!enabled) {
        return this
    }
    return composed {
        // The pointerInput block is keyed on Unit, so it never restarts; this keeps the loop
        // calling the newest callback.
        val currentOnPinch by rememberUpdatedState(onPinch)
        pointerInput(Unit) {
            awaitEachGesture {
                // The gesture starts even if a child such as the list already consumed the down
                // event.
                awaitFirstDown(requireUnconsumed = false)
                // The scale gathered since the last step; each gesture starts afresh.
                var scale = 1f
                do {
                    val event = awaitPointerEvent()
                    if (event.changes.size > 1) {
                        val zoom = event.calculateZoom()
                        // A factor of exactly 1 means the finger spacing did not change, so no
                        // callback is made.
                        if (zoom != 1f) {
                            scale *= zoom
                            // One step each time the fingers spread (+1) or close (-1) by PINCH_STEP.
                            if (scale >= PINCH_STEP || scale <= 1f / PINCH_STEP) {
                                currentOnPinch(if (scale > 1f) 1 else -1)
                                scale = 1f
                            }
                        }
                    }
                } while (event.changes.any { it.pressed })
            }
        }
    }
}

// Restores the saved position when the model is showing this folder and hands it back on dispose.
@Composable
private fun <S> rememberFolderScroll(
    model: FileBrowserModel,
    path: String,
    create: (Int, Int) -> S,
    position: (S) -> Pair<Int, Int>,
): S {
    val isCurrent = model.itemsPath == path
    // Keying on isCurrent rebuilds the state when the model switches to or away from this folder;
    // otherwise the list starts at the top.
    val state = remember(path, isCurrent) {
        val saved = if (isCurrent) {
            model.scrollPosition(path)
        } else {
            Pair(0, 0)
        }
        create(saved.first, saved.second)
    }
    DisposableEffect(state) {
        onDispose {
            // Because isCurrent is captured at creation, a state started at (0, 0) never
            // overwrites the saved position.
            if (isCurrent) {
                position(state).let { (index, offset) -> model.rememberScroll(path, index, offset) }
            }
        }
    }
    return state
}

@Composable
private fun rememberScrollState(model: FileBrowserModel, path: String, fresh: Boolean): LazyListState =
    if (fresh) {
        rememberLazyListState()
    } else {
        rememberFolderScroll(
            model,
            path,
            ::LazyListState,
            { state -> Pair(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset) },
        )
    }

/**
 * Any level besides 0 and 2 gets the middle height; for example, level 5 in compact mode gives
 * 52f.
 */
private fun rowHeight(zoomLevel: Int, compact: Boolean): Float = when (zoomLevel) {
    0 -> if (compact) 44f else 48f
    2 -> if (compact) 76f else 88f
    else -> if (compact) 52f else 64f
}

/*
 * The folder body that FileBrowserPage hands its list to, ported from the lowered folderContent
 * piece: a lazy grid for the grid views (types 1 and 4), a list for every other view and for
 * search results (embedded), each with drag selection, the nested scroll connection and a fast
 * scrollbar. The list also turns a lone selection into an open card, keeps it in view and follows
 * an inline rename above the keyboard.
 */
@Composable
private fun FileBrowserPageContent(
    embedded: Boolean,
    view: FolderView,
    model: FileBrowserModel,
    folderKey: String,
    topPadding: Dp,
    bottomPadding: Dp,
    selection: DragSelection,
    selectableEntries: List<FileEntry>,
    dragEdge: Dp,
    scrollConnection: NestedScrollConnection,
    onShowTabPath: (Int, Rect) -> Unit,
    groups: List<EntryGroup>?,
    entries: List<FileEntry>,
    marks: DeletionMarks?,
    onEntryClick: (FileEntry) -> Unit,
    onEntryLongClick: (FileEntry) -> Unit,
    keyText: (Any) -> String?,
    cardMenu: (@Composable () -> CardMenu)?,
    validateName: (FileEntry, String) -> String?,
    onRename: (FileEntry, String) -> Unit,
    sortOrder: Int,
    insets: PaddingValues,
    boxScope: BoxWithConstraintsScope,
) {
    val density = LocalDensity.current
    // The wide flag only reaches list rows and the details header.
    val wide = boxScope.maxWidth >= WIDE_LAYOUT
    if (!embedded && (view.type == 1 || view.type == 4)) {
        // View type 4 is the compact grid, and it halves the spacing from 12 to 6.
        val compact = view.type == 4
        val gridState = rememberFolderScroll(
            model,
            folderKey,
            ::LazyGridState,
            { state -> Pair(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset) },
        )
        val spacing = if (compact) 6.dp else 12.dp
        val spacingPx = with(density) { spacing.roundToPx() }
        val modifier = Modifier
            .dragSelection(
                selection, model, selectableEntries, gridState,
                { position -> keyAt(gridState, position, spacingPx) }, topPadding, dragEdge,
            )
            .nestedScroll(scrollConnection)
        LazyVerticalGrid(
            GridCells.Fixed(gridColumns(view.type, view.zoom, boxScope.maxWidth.value)),
            modifier,
            gridState,
            PaddingValues(spacing, topPadding, spacing, bottomPadding),
        ) {
            fileBrowserGridContent(
                model, groups, entries, onShowTabPath, marks, model.showFileNamesInGrid, onEntryClick,
                onEntryLongClick, model.isLoading,
            )
        }
        // The scrollbar shares gridState and gets only top and bottom padding, so its track lines
        // up with the grid's vertical padding.
        FastScrollbar(
            gridState, with(boxScope) { Modifier.align(Alignment.TopEnd) }, PaddingValues(top = topPadding, bottom = bottomPadding),
            keyText,
        )
    } else {
        val scrollState = rememberScrollState(model, folderKey, embedded)
        // The details view exists only in the list branch, for view type 3 when not embedded.
        val detailsView = !embedded && view.type == 3
        val zoom = if (embedded) 1 else view.zoom
        val listAsCards = model.listAsCards
        // A single selected entry is shown as an expandable card while no drag is in progress.
        val expandedPath: String? =
            if (cardMenu != null && listAsCards && model.selection.size == 1 && !selection.hasMoved) {
                model.selection.keys.first()
            } else {
                null
            }
        val revealer = remember(expandedPath, scrollState, model) { OpenCardRevealer(expandedPath, scrollState, model) }
        LaunchedEffect(scrollState, expandedPath) { revealer.reveal() }
        DisposableEffect(model) { OpenCardDisposable(model) }
        val revealOffset = with(density) { (insets.calculateTopPadding() + CARD_MARGIN).roundToPx() }
        LaunchedEffect(scrollState, expandedPath, model.cardExpanded) {
            DragRevealer(expandedPath, scrollState, revealOffset, selection).reveal()
        }
        LaunchedEffect(expandedPath) { CardCollapser(model, expandedPath).collapse() }
        // The back action only collapses the card; it is set up while a card is open and no
        // rename is in progress.
        BackHandler(enabled = expandedPath != null && model.cardExpanded && model.renaming == null) {
            model.cardExpanded = false
        }
        val systemBars = WindowInsets.systemBars
        val ime = WindowInsets.ime
        val renaming = model.renaming
        LaunchedEffect(scrollState, renaming) { scrollToRenaming(model, density, ime, scrollState) }
        // The bottom padding never drops below the system bar height plus the card margin.
        val minBottom = with(density) { systemBars.getBottom(density).toDp() } + CARD_MARGIN
        val listPadding = PaddingValues(top = topPadding, bottom = maxOf(bottomPadding, minBottom))
        val modifier = Modifier
            .dragSelection(
                selection, model, selectableEntries, scrollState,
                { position -> keyAt(scrollState, position) }, topPadding, dragEdge,
            )
            .nestedScroll(scrollConnection)
        LazyColumn(modifier, scrollState, listPadding) {
            listItems(
                embedded, model, detailsView, entries, groups, onShowTabPath, sortOrder, zoom, wide, listAsCards,
                expandedPath, cardMenu, onEntryClick, onEntryLongClick, validateName, onRename,
            )
        }
        // The scrollbar reuses listPadding, including the raised bottom value.
        FastScrollbar(scrollState, with(boxScope) { Modifier.align(Alignment.TopEnd) }, listPadding, keyText)
    }
}

/**
 * Lays out the list items in a fixed order: tabs and an optional vault banner (not when embedded),
 * the details header, the entries flat or group by group, and the footer last.
 */
private fun LazyListScope.listItems(
    embedded: Boolean,
    model: FileBrowserModel,
    detailsView: Boolean,
    entries: List<FileEntry>,
    groups: List<EntryGroup>?,
    onShowTabPath: (Int, Rect) -> Unit,
    sortOrder: Int,
    zoom: Int,
    wide: Boolean,
    listAsCards: Boolean,
    expandedPath: String?,
    cardMenu: (@Composable () -> CardMenu)?,
    onEntryClick: (FileEntry) -> Unit,
    onEntryLongClick: (FileEntry) -> Unit,
    validateName: (FileEntry, String) -> String?,
    onRename: (FileEntry, String) -> Unit,
) {
    if (!embedded) {
        item(key = "tabs") { TabsRow(model, onShowTabPath, Modifier.padding(bottom = 4.dp)) }
        val lockedVault = model.lockedVault
        if (lockedVault != null) {
            item(key = "vault_banner") { LockedVaultBanner({ model.requestVaultUnlock(lockedVault) }) }
        }
    }
    // With no entries, the header is left out even in details view.
    if (detailsView && entries.isNotEmpty()) {
        item(key = "details_header") { DetailsHeader(sortOrder, zoom, wide, listAsCards) { model.sortBy(it) } }
    }
    val rows = { items: List<FileEntry> ->
        items(items.size, key = { entryKey(items[it]) }) { index ->
            FileBrowserItemContent(
                items, model, expandedPath, cardMenu, onEntryClick, onEntryLongClick, zoom, listAsCards,
                validateName, onRename, detailsView, wide, index,
            )
        }
    }
    emitGroups(
        groups, entries, model,
        { group -> item(key = "group:${group.key}") { GroupHeader(group, model) } },
        rows,
    )
    // The footer gets embedded as its third flag, so empty search results show "nothing found".
    item(key = "footer") { StatusFooter(model, entries.isEmpty(), embedded) }
}

// Section titles share their path with a real entry, so their keys get a prefix.
private fun entryKey(entry: FileEntry): Any = if (entry.isSectionTitle) "section:${entry.path}" else entry.path

/** One grid tile: a gallery cell in the gallery view (type 4), else a file grid cell. */
@Composable
private fun FileGridItem(
    entry: FileEntry,
    model: FileBrowserModel,
    marks: DeletionMarks?,
    showNames: Boolean,
    onClick: (FileEntry) -> Unit,
    onLongClick: (FileEntry) -> Unit,
) {
    val selected = entry.path in model.selection
    val dimmed = marks?.markOf(entry.path) != null
    if (model.view.type == 4) {
        GalleryCell(entry, selected, model.listAsCards, dimmed, { onClick(entry) }, { onLongClick(entry) })
    } else {
        FileGridCell(
            entry, selected, showNames || entry.isDirectory, model.listAsCards, dimmed, { onClick(entry) },
            { onLongClick(entry) },
        )
    }
}

/**
 * The paste bar's content: the transfer card while its details are open, else a clipboard prompt
 * or a transfer status line with its keys. HomeScreen hands the bar (paste, cancel, pause, resume,
 * clear clipboard) in that order, which reach onPaste, onPasteCopy, onPasteMove, onPasteUnfiled
 * and onCancelClipboard here.
 */
@Composable
private fun PasteBarLabelContent(
    detailsOpen: Boolean,
    model: FileBrowserModel,
    onPasteCopy: () -> Unit,
    onPasteMove: () -> Unit,
    onPasteUnfiled: () -> Unit,
    transferVisible: Boolean,
    onCancelClipboard: () -> Unit,
    inArchive: Boolean,
    onPaste: () -> Unit,
    transferState: TransferManager.TransferState,
    transferProblem: Throwable?,
    transferKind: TransferKind,
    context: android.content.Context,
) {
    val onCancel = onPasteCopy
    val onPause = onPasteMove
    val onResume = onPasteUnfiled
    if (detailsOpen) {
        TransferCardKt.TransferCard(
            model, UnitCallback<Unit> { model.transferDetailsShown = false }, UnitCallback<Unit> { onCancel() },
            UnitCallback<Unit> { onPause() }, UnitCallback<Unit> { onResume() },
            unnamed.Composer.wrap(currentComposer), 0,
        )
        return
    }
    val showDetailsLabel = stringResource(R.string.transfer_details_show)
    val archiveReadOnly = inArchive
    Column(
        Modifier
            .fillMaxWidth()
            .then(if (transferVisible) Modifier.clickable(onClickLabel = showDetailsLabel) { model.transferDetailsShown = true } else Modifier)
            .padding(start = 20.dp, top = 10.dp, end = 8.dp, bottom = 10.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                val progress = model.transferProgress
                // Status lines stay at one line while a transfer runs; other states may wrap.
                val maxLines = if (transferVisible && transferState != TransferManager.TransferState.RUNNING) 2 else 1
                Text(
                    when {
                        !transferVisible -> pluralStringResource(
                            if (model.clipboardIsCut) R.plurals.cut_items else R.plurals.clipboard_items,
                            model.clipboard.size, model.clipboard.size,
                        )
                        transferState == TransferManager.TransferState.WAITING -> stringResource(R.string.transfer_waiting)
                        transferState == TransferManager.TransferState.PAUSED && transferProblem != null ->
                            stringResource(R.string.transfer_paused_no_connection)
                        transferState == TransferManager.TransferState.PAUSED -> stringResource(R.string.transfer_paused)
                        progress == null -> stringResource(R.string.transfer_preparing)
                        else -> stringResource(transferKind.progress, progress.fileIndex, progress.fileCount)
                    },
                    style = MaterialTheme.typography.titleSmall,
                    maxLines = maxLines,
                    overflow = TextOverflow.Ellipsis,
                )
                // In clipboard mode, a read-only archive replaces the paste target text.
                val detail = when {
                    !transferVisible && archiveReadOnly -> stringResource(R.string.archive_read_only)
                    !transferVisible -> stringResource(R.string.paste_target, model.displayPath(model.currentPath))
                    transferState == TransferManager.TransferState.WAITING -> stringResource(
                        R.string.transfer_waiting_until,
                        DateFormat.getTimeFormat(context).format(Date(model.transferWaitingUntil)),
                    )
                    transferState == TransferManager.TransferState.PAUSED && transferProblem != null ->
                        describeError(context, transferProblem)
                    progress == null -> ""
                    else -> progress.fileName
                }
                if (detail.isNotEmpty() && maxLines == 1) {
                    MarqueeText(detail, style = MaterialTheme.typography.bodySmall, color = LocalDesignColors.current.onPillVariant)
                } else if (detail.isNotEmpty()) {
                    Text(
                        detail, style = MaterialTheme.typography.bodySmall, color = LocalDesignColors.current.onPillVariant,
                        maxLines = maxLines, overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            // In clipboard mode, Close clears the clipboard and Paste is disabled in a read-only archive.
            if (!transferVisible) {
                IconButton(onClick = onCancelClipboard) { Icon(Icons.Default.Close, stringResource(R.string.cancel)) }
                FilledTonalButton(
                    onClick = onPaste, enabled = !archiveReadOnly,
                    shape = PillDefaults.INSTANCE.buttonShape, colors = PillDefaults.INSTANCE.tonalButtonColors(),
                ) { Text(stringResource(R.string.paste)) }
            } else when (transferState) {
                TransferManager.TransferState.RUNNING -> {
                    // Pause is offered only when the transfer manager supports it.
                    if (TransferManager.canPause) {
                        IconButton(onClick = onPause) { Icon(Icons.Default.Pause, stringResource(R.string.pause)) }
                    }
                    FilledTonalButton(
                        onClick = onCancel,
                        shape = PillDefaults.INSTANCE.buttonShape, colors = PillDefaults.INSTANCE.tonalButtonColors(),
                    ) { Text(stringResource(R.string.cancel)) }
                }
                TransferManager.TransferState.WAITING -> {
                    IconButton(onClick = onCancel) { Icon(Icons.Default.Close, stringResource(R.string.cancel)) }
                    IconButton(
                        onClick = onResume,
                        colors = PillDefaults.INSTANCE.tonalIconButtonColors(),
                        shape = PillDefaults.INSTANCE.buttonShape,
                    ) { Icon(Icons.Default.Replay, stringResource(R.string.transfer_now)) }
                }
                else -> {
                    // PAUSED: the Paste-labelled button resumes the transfer.
                    IconButton(onClick = onCancel) { Icon(Icons.Default.Close, stringResource(R.string.cancel)) }
                    FilledTonalButton(
                        onClick = onResume,
                        shape = PillDefaults.INSTANCE.buttonShape, colors = PillDefaults.INSTANCE.tonalButtonColors(),
                    ) { Text(stringResource(R.string.paste)) }
                }
            }
        }
    }
}

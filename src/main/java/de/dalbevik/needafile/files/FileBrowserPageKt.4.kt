/*
 * Draws one file entry as a row whose layout depends on viewMode, compact and showDetails. Sizes,
 * corner shapes and the outer card or clip are worked out first; the Row then holds a separately
 * clickable icon and one of four mutually exclusive bodies: rename field, detail columns,
 * single-line dense text or two-line text. While renaming, one remembered TextFieldState is shared
 * by the validation call, the commit lambda, the text field and the OK button. In compact mode an
 * animated area below the row shows either rename buttons or the card actions.
 */
package de.dalbevik.needafile.files

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.CardAction
import de.dalbevik.design.components.CardActionGroup
import de.dalbevik.design.components.CardActions
import de.dalbevik.design.components.MarqueeText
import de.dalbevik.design.components.designCard
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.design.theme.LocalDesignShapes
import de.dalbevik.design.theme.emphasizedSpec
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.FileEntry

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
        if (renameError == null) rename?.onCommit(nameFieldValue.text.toString())
    }
    // Registered only while renaming, so Back cancels the edit then and otherwise reaches outer
    // handlers.
    if (rename != null) {
        BackHandler(onBack = rename.onCancel)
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
                        TextButton(onClick = rename.onCancel) {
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

/*
 * Builds three pieces of the file browser's UI: the trailing action area of a file row, a square
 * gallery tile, and a collapsible group header. Data comes in as FileEntry, EntryGroup and action
 * lists, and leaves only through callbacks or FileBrowserModel's group toggle. FileRowActions
 * keeps the last non-null action lists in a remembered holder, so that content is still there
 * while it animates out. GalleryCell stacks an icon, then a play badge or a name strip, then a
 * selection overlay. GroupHeader reads each group's collapsed flag from the model and animates its
 * arrow to match.
 */
package de.dalbevik.needafile.files

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.CardAction
import de.dalbevik.design.components.CardActionGroup
import de.dalbevik.design.components.CardActionGroups
import de.dalbevik.design.components.CardActionRow
import de.dalbevik.design.components.MarqueeText
import de.dalbevik.design.components.designCard
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.design.theme.emphasizedSpec
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.isVideoFast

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
        RenameButtons(renameError == null, rename.onCancel, onConfirmRename)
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
            .clickable(onClickLabel = toggleLabel) { model.toggleGroupCollapsed(group.key) }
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

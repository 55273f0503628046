/*
 * Holds layout constants for the file browser and draws the column-title row above the detailed
 * list. DetailsHeader reads a bitmask sort value, highlights every column whose flag bit is set in
 * it, and reports a tapped column's flag through onSort. It never changes the sort itself, so the
 * caller must turn that flag into a new sort value and recompose. Wide layouts show fixed-width
 * size, date and type columns, and narrow ones show only date and size.
 */
package de.dalbevik.needafile.files

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.dalbevik.needafile.R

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
private val PillSpace = 104.dp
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
                start = detailsIconSize(zoom) + edge + 12.dp,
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

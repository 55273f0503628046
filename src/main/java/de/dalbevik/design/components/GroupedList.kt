/*
 * The grouped list: a settings group stacks the rows its scope collects, each told its RowPosition, so
 * that only the group's outer corners get the group radius (DesignShapes.group) and the joins between rows
 * the inner one, with DesignShapes.rowGap between rows. Written from its callers (the settings, server
 * editor, rename, save and about pages, the text field rows): ListRow, SwitchRow, ContentRow and
 * SegmentedRow are the rows; BottomPillSpacer keeps a list's end clear of the bottom pill.
 */
package de.dalbevik.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import de.dalbevik.design.myzel.rowOutline
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.design.theme.LocalDesignShapes
import de.dalbevik.design.theme.isMyzelDesign
import de.dalbevik.design.theme.labelCase
import unnamed.RoundedShape

private val GroupPadding = 16.dp
private val RowMinHeight = 56.dp
private val RowPaddingHorizontal = 16.dp
private val RowPaddingVertical = 12.dp

/** Room for the bottom pill: its 72 dp, its 16 dp margin and 16 dp more, above the navigation bar. */
private val BottomPillSpace = 104.dp

/** The corners of a row at [position]: the group radius outside the group, the inner radius at a join. */
@Composable
fun shape(position: RowPosition): RoundedShape {
    val shapes = LocalDesignShapes.current
    val top = if (position.joinsAbove) shapes.inner else shapes.group
    val bottom = if (position.joinsBelow) shapes.inner else shapes.group
    return RoundedShape(RoundedCornerShape(top, top, bottom, bottom))
}

/**
 * A composable row as the (position, composer, changed) function it compiles to. An erased cast: a checked
 * cast to a function type tests the arity, which Compose's lambdas (FunctionN of many arities) fail.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> lowered(row: Any): T = row as T

/** Adds a row to the group; the row draws itself for the position the group gives it. */
fun SettingsGroupScope.row(content: @Composable (RowPosition) -> Unit) {
    val block: (RowPosition, Composer, Int) -> Unit = lowered(content)
    row(object : unnamed.Function3<RowPosition, Composer, Int, Unit> {
        override fun invoke(position: RowPosition, composer: Composer, changed: Int) = block(position, composer, changed)
    })
}

/** A group of rows under an optional [header]; [content] adds the rows through [SettingsGroupScope.row]. */
@Composable
fun SettingsGroup(header: String?, content: SettingsGroupScope.() -> Unit) {
    val rows = SettingsGroupScope().apply(content).`getRows$design`()
    Column(Modifier.fillMaxWidth().padding(horizontal = GroupPadding, vertical = 8.dp)) {
        if (header != null) {
            Text(
                labelCase(header),
                Modifier.padding(start = RowPaddingHorizontal, bottom = 8.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(LocalDesignShapes.current.rowGap)) {
            rows.forEachIndexed { index, row ->
                lowered<(RowPosition, Composer, Int) -> Any?>(row)(
                    when {
                        rows.size == 1 -> RowPosition.SINGLE
                        index == 0 -> RowPosition.FIRST
                        index == rows.lastIndex -> RowPosition.LAST
                        else -> RowPosition.MIDDLE
                    },
                    androidx.compose.runtime.currentComposer,
                    0,
                )
            }
        }
    }
}

/** The surface every row sits on: the card colour in the row's shape, outlined in the Myzel design. */
@Composable
private fun RowSurface(position: RowPosition, onClick: (() -> Unit)?, content: @Composable () -> Unit) {
    var modifier = Modifier.fillMaxWidth()
    if (isMyzelDesign()) modifier = modifier.rowOutline(position)
    modifier = modifier.clip(shape(position)).background(LocalDesignColors.current.card)
    if (onClick != null) modifier = modifier.clickable(onClick = onClick)
    Column(modifier) { content() }
}

/** The body of a row: an optional icon, the title with an optional subtitle, and a trailing slot. */
@Composable
private fun RowBody(title: String, subtitle: String?, icon: ImageVector?, trailing: @Composable RowScope.() -> Unit) {
    Row(
        Modifier.fillMaxWidth().heightIn(min = RowMinHeight)
            .padding(horizontal = RowPaddingHorizontal, vertical = RowPaddingVertical),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(icon, null, Modifier.size(24.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            if (subtitle != null) {
                Text(
                    subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        trailing()
    }
}

/** A row with a title, and optionally a subtitle, a leading icon, a click and a trailing slot. */
@Composable
fun ListRow(
    position: RowPosition,
    title: String,
    subtitle: String? = null,
    icon: ImageVector? = null,
    onClick: (() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    RowSurface(position, onClick) {
        RowBody(title, subtitle, icon) { trailing?.invoke() }
    }
}

/** A row with a switch; a tap anywhere on the row flips it. */
@Composable
fun SwitchRow(position: RowPosition, title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, subtitle: String) {
    RowSurface(position, { onCheckedChange(!checked) }) {
        RowBody(title, subtitle, null) { Switch(checked, onCheckedChange) }
    }
}

/** A row holding free [content] under an optional [title]. */
@Composable
fun ContentRow(position: RowPosition, title: String?, content: @Composable ColumnScope.() -> Unit) {
    RowSurface(position, null) {
        Column(Modifier.fillMaxWidth().padding(horizontal = RowPaddingHorizontal, vertical = RowPaddingVertical)) {
            if (title != null) {
                Text(title, Modifier.padding(bottom = 8.dp), style = MaterialTheme.typography.bodyLarge)
            }
            content()
        }
    }
}

/** A row choosing one of [items] with segmented buttons, under an optional [title]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> SegmentedRow(
    position: RowPosition,
    title: String?,
    items: List<T>,
    selected: T,
    label: @Composable (T) -> String,
    onSelect: (T) -> Unit,
) {
    ContentRow(position, title) {
        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
            items.forEachIndexed { index, item ->
                SegmentedButton(
                    selected = item == selected,
                    onClick = { onSelect(item) },
                    shape = SegmentedButtonDefaults.itemShape(index, items.size),
                    label = { Text(label(item), maxLines = 1) },
                )
            }
        }
    }
}

/** The space a list ends with, so that its last row can scroll clear of the bottom pill. */
@Composable
fun BottomPillSpacer() {
    Spacer(Modifier.navigationBarsPadding().height(BottomPillSpace))
}

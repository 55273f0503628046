package de.dalbevik.design.myzel

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import de.dalbevik.design.components.RowPosition
import de.dalbevik.design.components.rowShape
import de.dalbevik.design.theme.LocalDesignColors

/**
 * A title beside trailing [content] while every title fits on one line next to it, otherwise above it;
 * the measuring is `GroupedListKt$TitleBeside$1$1`.
 */
@Composable
fun TitleBeside(title: @Composable () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Layout(listOf(title, content), modifier, `GroupedListKt$TitleBeside$1$1`.INSTANCE)
}

/** The outline of a row at [position] in its group: the card border along the row's shape. */
@Composable
fun Modifier.rowOutline(position: RowPosition): Modifier {
    val colors = LocalDesignColors.current
    return border(colors.lineWidth, colors.cardBorder, rowShape(position))
}

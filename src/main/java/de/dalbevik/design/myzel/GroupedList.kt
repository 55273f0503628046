package de.dalbevik.design.myzel

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import de.dalbevik.design.components.RowPosition
import de.dalbevik.design.components.shape
import de.dalbevik.design.theme.LocalDesignColors

/**
 * A title beside trailing [content] while every title fits on one line next to it, otherwise above it;
 * the measuring is `GroupedListKt$TitleBeside$1$1`.
 */
@Composable
fun TitleBeside(title: @Composable () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Layout(listOf(title, content), modifier, `GroupedListKt$TitleBeside$1$1`.INSTANCE)
}

/** The Myzel outline of a grouped row: the card border in the row's shape, so joined rows share a dividing line. */
@Composable
fun Modifier.rowOutline(position: RowPosition): Modifier {
    val colors = LocalDesignColors.current
    return border(colors.lineWidth, colors.cardBorder, shape(position))
}

package de.dalbevik.design.myzel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

/**
 * A title beside trailing [content] while every title fits on one line next to it, otherwise above it;
 * the measuring is `GroupedListKt$TitleBeside$1$1`.
 */
@Composable
fun TitleBeside(title: @Composable () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Layout(listOf(title, content), modifier, `GroupedListKt$TitleBeside$1$1`.INSTANCE)
}

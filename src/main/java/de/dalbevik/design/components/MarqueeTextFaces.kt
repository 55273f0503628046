/*
 * The Kotlin face of the lowered MarqueeTextKt: MarqueeText as the source Kotlin calls it
 * (AppScaffold, NavigationPill, the file pages and dialogs), handed on to the lowered Java with the
 * current composer wrapped.
 */
@file:JvmName("MarqueeTextFaces")

package de.dalbevik.design.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import unnamed.Composer
import unnamed.ModifierCompanion
import unnamed.Overflow

/**
 * One line of text that runs as a marquee when it is wider than its place (rich motion), fading at
 * its trailing end while it overflows. [fadeEdges] is taken from the callers that name it; this
 * version fades an overflowing end either way.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun MarqueeText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    marqueeAnimation: Boolean = true,
    fadeEdges: Boolean = true,
) {
    val align = when (textAlign) {
        TextAlign.Left -> 1
        TextAlign.Right -> 2
        TextAlign.Center -> 3
        TextAlign.Justify -> 4
        TextAlign.Start -> 5
        TextAlign.End -> 6
        else -> 0
    }
    MarqueeTextKt.MarqueeText_XEu76tw(
        text, ModifierCompanion.wrap(modifier), style, color.value.toLong(), if (align == 0) null else Overflow(align), marqueeAnimation,
        Composer.wrap(currentComposer), 0, 0,
    )
}

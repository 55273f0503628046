/*
 * Kotlin face of the lowered LongTextViewKt: LongTextView as the text editor calls it (the match
 * length before the current match), handed on with the current composer wrapped.
 */
@file:JvmName("LongTextViewFaces")

package de.dalbevik.needafile.editor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import unnamed.Composer
import unnamed.ScrollbarStyle

@Composable
fun LongTextView(
    text: String,
    lineStarts: IntArray,
    matches: List<Int>,
    matchLength: Int,
    currentMatch: Int,
    listState: LazyListState,
    contentPadding: PaddingValues,
) = LongTextViewKt.LongTextView(
    text, lineStarts, matches, currentMatch, matchLength, unnamed.LazyListState(listState), ScrollbarStyle(contentPadding),
    Composer.wrap(currentComposer), 0,
)

/** Whether [text] is too tall for the editable field (LongTextViewKt's rule). */
internal fun isTooTallToEdit(text: String, viewportWidthPx: Float, charSizePx: Float, lineSpacingPx: Float) =
    LongTextViewKt.isTooTallToEdit(text, viewportWidthPx, charSizePx, lineSpacingPx)

/** The offset at which each line of [text] starts. */
internal fun lineStarts(text: String): IntArray = LongTextViewKt.lineStarts(text)

/** The line that holds [offset]. */
internal fun lineOf(lineStarts: IntArray, offset: Int) = LongTextViewKt.lineOf(lineStarts, offset)

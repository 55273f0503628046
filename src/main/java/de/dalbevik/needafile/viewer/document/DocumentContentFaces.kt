/*
 * Kotlin faces of the lowered PdfContentKt and TableContentKt: PdfContent and TableContent as the
 * document viewer's screen calls them, handed on with the current composer wrapped.
 */
@file:JvmName("DocumentContentFaces")

package de.dalbevik.needafile.viewer.document

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.Composer
import unnamed.ModifierCompanion
import unnamed.Padding

@Composable
fun PdfContent(
    document: ViewerDocument,
    modifier: Modifier = Modifier,
    onTap: () -> Unit = {},
    onPageChanged: (page: Int, pageCount: Int) -> Unit = { _, _ -> },
    onScroll: (Float) -> Unit = {},
    onLoadError: () -> Unit,
    onDismiss: () -> Unit,
) = PdfContentKt.PdfContent(
    document,
    ModifierCompanion.wrap(modifier),
    object : unnamed.Function0<Unit> { override fun invoke() = onTap() },
    object : unnamed.Function2<Int, Int, Unit> { override fun invoke(page: Int, pageCount: Int) = onPageChanged(page, pageCount) },
    object : unnamed.Function1<Float, Unit> { override fun invoke(delta: Float) = onScroll(delta) },
    object : unnamed.Function0<Unit> { override fun invoke() = onLoadError() },
    object : unnamed.Function0<Unit> { override fun invoke() = onDismiss() },
    Composer.wrap(currentComposer),
    0,
)

@Composable
fun TableContent(sheet: Sheet, query: String, contentPadding: PaddingValues) =
    TableContentKt.TableContent(sheet, query, Padding(contentPadding), Composer.wrap(currentComposer), 0)

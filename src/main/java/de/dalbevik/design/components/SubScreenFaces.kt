/*
 * The Kotlin face of the lowered SubScreenKt: SubScreen(title, onBack) { padding -> ... } as the
 * source Kotlin calls it (the save-shared screen), handed on to the lowered Java with the current
 * composer wrapped.
 */
@file:JvmName("SubScreenFaces")

package de.dalbevik.design.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import unnamed.ComposableLambdaHolder
import unnamed.Composer
import unnamed.ModifierCompanion
import unnamed.UnitCallback

/** A detail screen: an AppScaffold titled [title] with a back key that calls [onBack], around [content]. */
@Composable
fun SubScreen(
    title: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    SubScreenKt.SubScreen(
        title, UnitCallback<Any?> { onBack() }, ModifierCompanion.wrap(modifier), subtitle, null, null,
        ComposableLambdaHolder(content as ComposableLambda), Composer.wrap(currentComposer), 0, 0x30,
    )
}

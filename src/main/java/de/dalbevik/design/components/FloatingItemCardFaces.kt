/*
 * The Kotlin face of the lowered FloatingItemCardKt: the FloatingItemCard call the source Kotlin
 * makes, handed on to the lowered Java with the current composer wrapped.
 */
@file:JvmName("FloatingItemCardFaces")

package de.dalbevik.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import unnamed.Action
import unnamed.ComposableLambdaHolder
import unnamed.Composer
import unnamed.ModifierCompanion

/**
 * FloatingItemCard(title, subtitle, menu, expanded, onDismiss, visible, modifier, content): the card
 * floats in while [visible]; it shows the menu's groups while [expanded], or [content] when given.
 */
@Composable
fun FloatingItemCard(
    title: String,
    subtitle: String?,
    menu: CardMenu,
    expanded: Boolean = false,
    onDismiss: () -> Unit,
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null,
) {
    FloatingItemCardKt.FloatingItemCard(
        title, subtitle, menu, expanded, Action<Unit> { onDismiss() }, visible, ModifierCompanion.wrap(modifier),
        content?.let { ComposableLambdaHolder(it as ComposableLambda) }, Composer.wrap(currentComposer), 0, 0,
    )
}

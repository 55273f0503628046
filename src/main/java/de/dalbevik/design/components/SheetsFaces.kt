/*
 * Kotlin faces of the lowered SheetsKt: the OptionsSheet and EmptyState calls the source Kotlin
 * makes, handed on to the lowered Java with the current composer wrapped.
 */
@file:JvmName("SheetsFaces")

package de.dalbevik.design.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import unnamed.ComposableLambdaHolder
import unnamed.Composer
import unnamed.ModifierCompanion
import unnamed.NullaryCallback

/** OptionsSheet(onDismiss, title, skipPartiallyExpanded) { options }: a modal bottom sheet with an optional title. */
@Composable
fun OptionsSheet(
    onDismiss: () -> Unit,
    title: String? = null,
    skipPartiallyExpanded: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    SheetsKt.OptionsSheet(
        NullaryCallback<Unit> { onDismiss() }, title, skipPartiallyExpanded, ComposableLambdaHolder(content as ComposableLambda),
        Composer.wrap(currentComposer), 0, 0,
    )
}

/** EmptyState(icon, title, modifier, subtitle, action): an icon, a title, an optional subtitle and an optional action, centred. */
@Composable
fun EmptyState(
    icon: ImageVector,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    action: (@Composable () -> Unit)? = null,
) {
    SheetsKt.EmptyState(
        icon, title, ModifierCompanion.wrap(modifier), subtitle, action?.let { ComposableLambdaHolder(it as ComposableLambda) },
        Composer.wrap(currentComposer), 0, 0,
    )
}

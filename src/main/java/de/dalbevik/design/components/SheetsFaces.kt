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

/**
 * OptionsSheet(onDismiss, title, skipPartiallyExpanded) { options }: a modal bottom sheet with an
 * optional title, shown while [visible]; some callers name the dismissal [onClose].
 */
@Composable
fun OptionsSheet(
    onDismiss: (() -> Unit)? = null,
    title: String? = null,
    skipPartiallyExpanded: Boolean = false,
    visible: Boolean = true,
    onClose: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    if (!visible) return
    SheetsKt.OptionsSheet(
        NullaryCallback<Unit> { (onDismiss ?: onClose)?.invoke() }, title, skipPartiallyExpanded, ComposableLambdaHolder(content as ComposableLambda),
        Composer.wrap(currentComposer), 0, 0,
    )
}

/**
 * EmptyState(icon, title, modifier, subtitle, action): an icon, a title, an optional subtitle and an
 * optional action (last, so that a trailing lambda gives it), centred. Callers name the title [headline] too, and the subtitle [body], [detail] or [text].
 */
@Composable
fun EmptyState(
    icon: ImageVector,
    title: String? = null,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    headline: String? = null,
    body: String? = null,
    detail: String? = null,
    text: String? = null,
    action: (@Composable () -> Unit)? = null,
) {
    SheetsKt.EmptyState(
        icon, title ?: headline.orEmpty(), ModifierCompanion.wrap(modifier), subtitle ?: body ?: detail ?: text,
        action?.let { ComposableLambdaHolder(it as ComposableLambda) }, Composer.wrap(currentComposer), 0, 0,
    )
}

/*
 * Kotlin faces of the lowered DialogFrameKt and DialogKey: the calls the source Kotlin makes
 * (Dialogs.kt), handed on to the lowered Java with the current composer wrapped.
 */
@file:JvmName("DialogFrameFaces")

package de.dalbevik.design.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposableLambdaHolder
import unnamed.Composer
import unnamed.ContentLambda
import unnamed.UnitCallback

private typealias LoweredDialogKey = DialogKey

/** DialogFrame(title, headerIcon, tone, onCancel, keys, content) as the source Kotlin calls it. */
@Composable
fun DialogFrame(
    title: String,
    headerIcon: ImageVector?,
    tone: DialogTone,
    onCancel: () -> Unit,
    keys: List<DialogKey>,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    DialogFrameKt.DialogFrame(
        title, headerIcon, tone, callback(onCancel), keys, content?.let(::contentLambda),
        Composer.wrap(currentComposer), 0,
    )
}

/** DialogKey(label, icon, onClick, isMain, enabled) with the defaults of its lowered constructor. */
fun DialogKey(
    label: String,
    icon: ImageVector?,
    onClick: () -> Unit,
    isMain: Boolean = false,
    enabled: Boolean = true,
): DialogKey = LoweredDialogKey(label, icon, callback(onClick), isMain, enabled)

private fun callback(block: () -> Unit): UnitCallback<Unit> = object : UnitCallback<Unit> {
    override fun invoke() = block()
}

/**
 * A composable lambda (a ComposableLambda, as the Compose compiler makes it) under the lowered content name; lowered
 * callers (TransferConflictPromptKt through ContentDialog) hand in one that has the name already.
 */
private fun contentLambda(content: @Composable ColumnScope.() -> Unit): ContentLambda<*, *, *, *> =
    content as? ContentLambda<*, *, *, *> ?: ComposableLambdaHolder(content as ComposableLambda)

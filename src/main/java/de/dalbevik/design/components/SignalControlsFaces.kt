/*
 * Kotlin faces of the lowered SignalControlsKt: the calls the source Kotlin makes (FileBrowserPage,
 * OutlinePage, FetchDialog), handed on to the lowered Java with the current composer wrapped and the
 * omitted parameters marked in its defaults mask.
 */
@file:JvmName("SignalControlsFaces")

package de.dalbevik.design.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import unnamed.ComposableLambdaHolder
import unnamed.Composer
import unnamed.ModifierCompanion
import unnamed.UnitCallback

/** A filled button in the signal colours; shape and content padding are the button's defaults. */
@Composable
fun SignalButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) {
    SignalControlsKt.SignalButton(
        callback(onClick), ModifierCompanion.wrap(modifier), enabled, null, null,
        ComposableLambdaHolder(content as ComposableLambda), Composer.wrap(currentComposer), 0, 8 or 16,
    )
}

/** The indeterminate circular indicator in the signal colour (stroke width at its default). */
@Composable
fun SignalCircularProgressIndicator(modifier: Modifier = Modifier) {
    SignalControlsKt.SignalCircularProgressIndicator_6a0pyJM(ModifierCompanion.wrap(modifier), null, 0f, Composer.wrap(currentComposer), 0, 2 or 4)
}

/** The linear indicator in the signal colour: determinate with [progress], else indeterminate (track colour at its default). */
@Composable
fun SignalLinearProgressIndicator(modifier: Modifier = Modifier, progress: (() -> Float)? = null) {
    SignalControlsKt.SignalLinearProgressIndicator_FNF3uiM(
        ModifierCompanion.wrap(modifier), progress?.let(::callback), 0L, Composer.wrap(currentComposer), 0, 4,
    )
}

private fun <T> callback(block: () -> T): UnitCallback<T> = object : UnitCallback<T> {
    override fun invoke(): T = block()
}

/*
 * DateTimeFormatSheet of DateTimeFormatSheetKt (lowered Java) in the form its Kotlin caller uses: a
 * composable with its own composer and Kotlin lambdas for onChanged and onDismiss.
 */
@file:JvmName("DateTimeFormatSheetFaces")

package de.dalbevik.needafile.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import unnamed.Action
import unnamed.Composer

@Composable
fun DateTimeFormatSheet(onChanged: () -> Unit, onDismiss: () -> Unit) {
    val changed = remember(onChanged) { Action<kotlin.Unit> { onChanged() } }
    val dismiss = remember(onDismiss) { Action<kotlin.Unit> { onDismiss() } }
    DateTimeFormatSheetKt.DateTimeFormatSheet(changed, dismiss, Composer.wrap(currentComposer), 0)
}

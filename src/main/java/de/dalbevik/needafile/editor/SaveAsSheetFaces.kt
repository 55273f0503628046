/*
 * Kotlin face of the lowered SaveAsSheetKt: SaveAsSheet as the text and image editors call it,
 * handed on with the current composer wrapped.
 */
@file:JvmName("SaveAsSheetFaces")

package de.dalbevik.needafile.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import unnamed.Action
import unnamed.BodyBuilder
import unnamed.Composer

@Composable
fun SaveAsSheet(initialName: String, initialDirectory: String, onClose: () -> Unit, onSave: (path: String) -> Unit) =
    SaveAsSheetKt.SaveAsSheet(
        initialName,
        initialDirectory,
        object : Action<Unit> { override fun invoke() = onClose() },
        object : BodyBuilder<String, Unit> { override fun invoke(path: String) = onSave(path) },
        Composer.wrap(currentComposer),
        0,
    )

/*
 * The Kotlin face of the lowered ColorWorldPickerKt: the ColorWorldPicker call the source Kotlin
 * makes, handed on to the lowered Java with the current composer wrapped.
 */
@file:JvmName("ColorWorldPickerFaces")

package de.dalbevik.design.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import unnamed.Composer
import unnamed.Function1

/** ColorWorldPicker(choices, selectedIndex, compact, onSelect): tiles of the colour worlds; a tap reports the world's index. */
@Composable
fun ColorWorldPicker(choices: List<WorldChoice>, selectedIndex: Int, compact: Boolean = false, onSelect: (Int) -> Unit) {
    ColorWorldPickerKt.ColorWorldPicker(
        choices, selectedIndex, compact, Function1<Any?, Unit> { onSelect(it as Int) }, Composer.wrap(currentComposer), 0, 0,
    )
}

/*
 * Kotlin face of the lowered myzel TextFieldsKt for the source Kotlin (the Myzel dialogs' text field):
 * handed on to the lowered Java with the current composer wrapped.
 */
@file:JvmName("TextFieldsFaces")

package de.dalbevik.design.myzel

import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import unnamed.Composer

/** The colours of the Myzel text fields. */
@Composable
fun deviceTextFieldColors(): TextFieldColors = TextFieldsKt.deviceTextFieldColors(Composer.wrap(currentComposer), 0).real

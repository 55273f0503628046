/*
 * Kotlin faces of the lowered ScrollbarDefaults: the colours the source Kotlin reads
 * (Scrollbars.kt), handed on to the lowered Java with the current composer wrapped.
 */
@file:JvmName("ScrollbarDefaultsFaces")

package de.dalbevik.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import unnamed.Composer

/** The track colour. */
@Composable
fun ScrollbarDefaults.barColor(): Color = Color(barColor_WaAFU9c(Composer.wrap(currentComposer), 0).toULong())

/** The handle colour. */
@Composable
fun ScrollbarDefaults.handleColor(): Color = Color(handleColor_WaAFU9c(Composer.wrap(currentComposer), 0).toULong())

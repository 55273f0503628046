/*
 * Kotlin faces of the lowered PillDefaults: the colours the source Kotlin passes to material3 buttons
 * (PillDefaults.INSTANCE.tonalButtonColors()), handed on to the lowered Java with the current composer wrapped.
 */
@file:JvmName("PillDefaultsFaces")

package de.dalbevik.design.components

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import unnamed.Composer

/** The tonal button colours of the pills. */
@Composable
fun PillDefaults.tonalButtonColors(): ButtonColors = tonalButtonColors(Composer.wrap(currentComposer), 0).real

/** The tonal icon button colours of the pills. */
@Composable
fun PillDefaults.tonalIconButtonColors(): IconButtonColors = tonalIconButtonColors(Composer.wrap(currentComposer), 0).real

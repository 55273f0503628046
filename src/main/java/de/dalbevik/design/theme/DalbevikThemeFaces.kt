/*
 * DalbevikTheme in the form the lowered Java calls it (DalbevikTheme-3IgeMak, which Java cannot
 * name): the accent as a Color's long.
 */
@file:JvmName("DalbevikThemeFaces")

package de.dalbevik.design.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Suppress("FunctionName")
@Composable
fun DalbevikTheme_3IgeMak(
    settings: ThemeSettings,
    accent: Long = DalbevikDefaults.accent.value.toLong(),
    content: @Composable () -> Unit,
) = DalbevikTheme(settings, Color(accent.toULong()), content)

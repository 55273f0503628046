/*
 * setThemedContent of ThemedContentKt (lowered Java) as the ComponentActivity extension that the
 * Kotlin activities call, with their composable content taking the theme settings.
 */
@file:JvmName("ThemedContentFaces")

package de.dalbevik.needafile.theme

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import de.dalbevik.design.theme.ThemeSettings
import unnamed.ComposableLambdaHolder

fun ComponentActivity.setThemedContent(content: @Composable (ThemeSettings) -> Unit) =
    ThemedContentKt.setThemedContent(this, ComposableLambdaHolder(content as ComposableLambda))

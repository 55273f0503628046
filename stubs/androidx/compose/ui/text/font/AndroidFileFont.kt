/*
 * Stand-in for Android Compose's font from a file (androidx.compose.ui.text.font.Font(File)),
 * handed on to the desktop build's file font.
 */
@file:JvmName("AndroidFileFont_androidKt")

package androidx.compose.ui.text.font

import java.io.File

fun Font(file: File, weight: FontWeight = FontWeight.Normal, style: FontStyle = FontStyle.Normal): Font =
    androidx.compose.ui.text.platform.Font(file, weight, style)

package de.dalbevik.needafile.viewer.document

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.compositionLocalOf

/** The colours a shown document's page takes; the document viewer provides its theme's. */
val LocalColors = compositionLocalOf<ColorScheme> { lightColorScheme() }

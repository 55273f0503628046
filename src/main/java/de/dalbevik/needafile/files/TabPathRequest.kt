/*
 * Pairs an integer index with a Compose Rect as one immutable value.
 */
package de.dalbevik.needafile.files

import androidx.compose.ui.geometry.Rect

data class TabPathRequest(val index: Int, val chip: Rect)

/*
 * Kotlin faces of the lowered TilesKt: its tile container local as the source Kotlin reads it
 * (TileDefaults.kt), and the tiles as the source Kotlin calls them, handed on to the lowered Java
 * with the current composer wrapped.
 */
@file:JvmName("TilesFaces")

package de.dalbevik.design.components

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/** The container colour that a tile group gives its tiles (null outside a group). */
@Suppress("UNCHECKED_CAST")
val LocalTileContainer: ProvidableCompositionLocal<Color?>
    get() = TilesKt.getLocalTileContainer().real as ProvidableCompositionLocal<Color?>

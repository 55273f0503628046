/*
 * Kotlin face of the lowered TileCardAction: the constructor call the source Kotlin makes, with a
 * Kotlin function as its click handler.
 */
@file:JvmName("TileCardActionFaces")

package de.dalbevik.design.components

import androidx.compose.ui.graphics.vector.ImageVector
import unnamed.NullaryCallback

private typealias LoweredTileCardAction = TileCardAction

/** TileCardAction(label, icon, onClick). */
fun TileCardAction(label: String, icon: ImageVector, onClick: () -> Unit): TileCardAction =
    LoweredTileCardAction(label, icon, object : NullaryCallback<Unit> { override fun invoke() = onClick() })

/*
 * The lines of a tile card as the source Kotlin adds them: tiles are composables that draw
 * themselves with the modifier (weight, full height) and shape their line gives them. The lowered
 * TileCardScope stores them as TileItem, the function these composables compile to; it extends this
 * class so that Kotlin callers find these members on the scope.
 */
package de.dalbevik.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import unnamed.TileItem

abstract class TileCardLines {
    /** A line of one tile. */
    @JvmName("composableLine")
    fun line(tile: @Composable (Modifier, Shape) -> Unit) {
        line(listOf(tile))
    }

    /** A line of the given tiles. */
    @JvmName("composableLine")
    fun line(vararg tiles: @Composable (Modifier, Shape) -> Unit) {
        line(tiles.asList())
    }

    /** A line of the listed tiles; an empty list adds no line. */
    @JvmName("composableLines")
    fun line(tiles: List<@Composable (Modifier, Shape) -> Unit>) {
        (this as TileCardScope).lineOf(tiles.map { tile -> TileItem<Any?, Any?, Any?, Any?, Any?> { m, s, c, ch -> lowered(tile)(m, s, c, ch) } })
    }
}

/**
 * An erased cast: a checked cast to a function type tests the arity, which Compose's lambdas fail
 * (a remembered ComposableLambda reports arity 2), so the cast is made through a type parameter.
 */
private fun lowered(tile: Any): (Any?, Any?, Any?, Any?) -> Any? = erased(tile)

@Suppress("UNCHECKED_CAST")
private fun <T> erased(value: Any): T = value as T

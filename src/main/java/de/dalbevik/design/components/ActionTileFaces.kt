/*
 * Kotlin faces of the lowered TilesKt.ActionTile and TilesKt.TileCardLayout, with the lowered
 * parameters' names and defaults.
 */
@file:JvmName("ActionTileFaces")

package de.dalbevik.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import unnamed.Composer
import unnamed.Lambda0
import unnamed.Lambda2
import unnamed.ModifierCompanion
import unnamed.RoundedShape
import unnamed.ShapeSpec

/** A tile that runs [onClick]; [compact] is the small form that cards show. */
@Composable
fun ActionTile(
    title: String,
    onClick: () -> Unit,
    shape: Shape,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    summary: String? = null,
    prominent: Boolean = false,
    compact: Boolean = false,
    destructive: Boolean = false,
    enabled: Boolean = true,
    iconInCircle: Boolean = true,
    trailing: (@Composable () -> Unit)? = null,
    progress: Float? = null,
    dense: Boolean = false,
) {
    // Bit 5 leaves the icon content at its default; every other argument is given.
    TilesKt.ActionTile(
        title, Lambda0<Unit> { onClick() }, shape as? ShapeSpec ?: RoundedShape(shape), ModifierCompanion.wrap(modifier), icon, null,
        summary, prominent, compact, destructive, enabled, iconInCircle, trailing?.let(::slot), progress, dense,
        Composer.wrap(currentComposer), 0, 0, 0x20,
    )
}

/** The lines collected in [scope], laid out in one card under [title]. */
@Composable
fun TileCardLayout(title: String?, modifier: Modifier, scope: TileCardScope, action: TileCardAction?) {
    TilesKt.TileCardLayout(title, ModifierCompanion.wrap(modifier), scope, action, Composer.wrap(currentComposer), 0, 0)
}

// An erased cast: a checked cast to a function type tests the arity, which Compose's lambdas fail.
@Suppress("UNCHECKED_CAST")
private fun slot(content: @Composable () -> Unit): Lambda2<Any?, Any?, Any?> {
    val lowered = content as (Any?, Any?) -> Any?
    return Lambda2 { composer, changed -> lowered(composer, changed) }
}

/*
 * The Kotlin faces of the lowered DetailsKt: DetailTile, StatusTile and detailLines as the source
 * Kotlin calls them (the file, checksum, certificate, server and editor details), handed on to the
 * lowered Java with the current composer wrapped.
 */
@file:JvmName("DetailsFaces")

package de.dalbevik.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import unnamed.ClickAction
import unnamed.Composer
import unnamed.ModifierCompanion
import unnamed.RoundedShape

/**
 * One detail as a tile of [shape]: its label above its value. Without [onClick] the value can be
 * selected; with it the tile is clickable and shows [icon] (copy by default) in a tinted circle.
 */
@Composable
fun DetailTile(
    detail: Detail,
    shape: Shape,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    icon: ImageVector? = null,
    actionLabel: String? = null,
) {
    DetailsKt.DetailTile(
        detail, tileShape(shape), ModifierCompanion.wrap(modifier), onClick?.let { click -> ClickAction<Any?> { click() } }, icon, actionLabel,
        Composer.wrap(currentComposer), 0, if (icon == null) 0x10 else 0,
    )
}

/** A status line as a tile of [shape]: its icon and text on its tone's colours. */
@Composable
fun StatusTile(status: CardStatus, shape: Shape, modifier: Modifier = Modifier) {
    DetailsKt.StatusTile(status, tileShape(shape), ModifierCompanion.wrap(modifier), Composer.wrap(currentComposer), 0, 0)
}

/** Adds [items] as lines of detail tiles: two short ones share a line, any other stands alone. */
fun TileCardScope.detailLines(items: List<Detail>) {
    DetailsKt.detailLines(this, items)
}

private fun tileShape(shape: Shape): unnamed.Shape = shape as? unnamed.Shape ?: RoundedShape(shape)

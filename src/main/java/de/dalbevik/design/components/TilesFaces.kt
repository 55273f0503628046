/*
 * Kotlin faces of the lowered TilesKt: its tile container local as the source Kotlin reads it
 * (TileDefaults.kt), and the tiles as the source Kotlin calls them, handed on to the lowered Java
 * with the current composer wrapped.
 */
@file:JvmName("TilesFaces")

package de.dalbevik.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import unnamed.Composer
import unnamed.Lambda0
import unnamed.Lambda1
import unnamed.ModifierCompanion
import unnamed.RoundedShape
import unnamed.ShapeSpec

/** The container colour that a tile group gives its tiles (null outside a group). */
@Suppress("UNCHECKED_CAST")
val LocalTileContainer: ProvidableCompositionLocal<Color?>
    get() = TilesKt.getLocalTileContainer().real as ProvidableCompositionLocal<Color?>

/**
 * A tile that switches [checked] on a tap; [subtitle] is its summary. The line already gives each
 * tile its full height, so [fillHeight] asks for nothing more.
 */
@Composable
fun ToggleTile(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    shape: Shape,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    fillHeight: Boolean = false,
    subtitle: String? = null,
) {
    TilesKt.ToggleTile(
        title, checked, Lambda1<Boolean, Unit> { onCheckedChange(it) }, shape as? ShapeSpec ?: RoundedShape(shape),
        ModifierCompanion.wrap(modifier), icon, subtitle, true, false, null, Composer.wrap(currentComposer), 0, 0x80 or 0x100 or 0x200,
    )
}

/**
 * A tile that is chosen on a tap; [showIndicator] shows the choice as the tinted circle behind the
 * icon. The line already gives each tile its full height, so [fillHeight] asks for nothing more.
 */
@Composable
fun ChoiceTile(
    title: String,
    selected: Boolean,
    onSelect: () -> Unit,
    shape: Shape,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    showIndicator: Boolean = false,
    fillHeight: Boolean = false,
) {
    TilesKt.ChoiceTile(
        title, selected, Lambda0<Unit> { onSelect() }, shape as? ShapeSpec ?: RoundedShape(shape), ModifierCompanion.wrap(modifier),
        icon, false, true, showIndicator, null, Composer.wrap(currentComposer), 0, 0x40 or 0x80 or 0x200,
    )
}

/** The labels and lines collected in [scope], laid out as a grid of tiles. */
@Composable
fun TileGridLayout(modifier: Modifier, scope: TileCardScope) {
    TilesKt.TileGridLayout(ModifierCompanion.wrap(modifier), scope, Composer.wrap(currentComposer), 0)
}

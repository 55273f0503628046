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
import androidx.compose.ui.unit.Dp
import unnamed.Composer
import unnamed.Lambda0
import unnamed.Lambda1
import unnamed.ValuePair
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

/** A tile with a switch that shows [checked]; a tap on the whole tile calls [onCheckedChange]. */
@Composable
fun SwitchTile(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    shape: Shape,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    summary: String? = null,
    enabled: Boolean = true,
) {
    TilesKt.SwitchTile(
        title, checked, Lambda1<Boolean, Unit> { onCheckedChange(it) }, shape as? ShapeSpec ?: RoundedShape(shape),
        ModifierCompanion.wrap(modifier), icon, summary, enabled, Composer.wrap(currentComposer), 0, 0,
    )
}

/**
 * A tile that is chosen on a tap; [showIndicator] shows the choice as the tinted circle behind the
 * icon. The line already gives each tile its full height, so [fillHeight] asks for nothing more.
 * [compact] stacks the icon over the title.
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
    compact: Boolean = false,
) {
    TilesKt.ChoiceTile(
        title, selected, Lambda0<Unit> { onSelect() }, shape as? ShapeSpec ?: RoundedShape(shape), ModifierCompanion.wrap(modifier),
        icon, compact, true, showIndicator, null, Composer.wrap(currentComposer), 0, 0x80 or 0x200,
    )
}

/** The labels and lines collected in [scope], laid out as a grid of tiles. */
@Composable
fun TileGridLayout(modifier: Modifier, scope: TileCardScope) {
    TilesKt.TileGridLayout(ModifierCompanion.wrap(modifier), scope, Composer.wrap(currentComposer), 0)
}

/** A tile that steps a value down or up; a null action leaves its key disabled. */
@Composable
fun StepperTile(
    title: String,
    onDecrease: (() -> Unit)?,
    onIncrease: (() -> Unit)?,
    decreaseLabel: String,
    increaseLabel: String,
    shape: Shape,
    modifier: Modifier = Modifier,
) {
    TilesKt.StepperTile(
        title, onDecrease?.let { Lambda0<Unit> { it() } }, onIncrease?.let { Lambda0<Unit> { it() } }, decreaseLabel, increaseLabel,
        shape as? ShapeSpec ?: RoundedShape(shape), ModifierCompanion.wrap(modifier), Composer.wrap(currentComposer), 0, 0,
    )
}

/** The lines collected in [scope] as a group of separate tiles under [title]. */
@Composable
fun TileGroupLayout(title: String, modifier: Modifier, scope: TileCardScope, action: TileCardAction?) {
    TilesKt.TileGroupLayout(title, ModifierCompanion.wrap(modifier), scope, action, Composer.wrap(currentComposer), 0)
}

/**
 * [items] split into lines of at most [maxPerLine] tiles that fit [availableWidth] with the texts
 * that [labels] gives (title and summary).
 */
@Composable
fun <T> rememberCompactTileLines(
    items: List<T>,
    availableWidth: Dp,
    maxPerLine: Int,
    labels: (T) -> Pair<String, String?>,
): List<List<T>> =
    TilesKt.rememberCompactTileLines_uFdPcIQ(
        items, availableWidth.value, maxPerLine, Lambda1<T, ValuePair> { labels(it).let { (title, summary) -> ValuePair(title, summary) } }, Composer.wrap(currentComposer), 0,
    )

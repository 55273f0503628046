/*
 * Kotlin faces of the lowered ChipsKt: the ChipRow and TabChip calls the source Kotlin makes, handed
 * on to the lowered Java with the current composer wrapped.
 */
@file:JvmName("ChipsFaces")

package de.dalbevik.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import unnamed.ComposableLambdaHolder
import unnamed.Composer
import unnamed.ModifierCompanion
import unnamed.r72

/** ChipRow(items, modifier, selectedIndex) { item -> chip }: a lazy row of chips that starts at [selectedIndex]. */
@Composable
fun <T> ChipRow(items: List<T>, modifier: Modifier = Modifier, selectedIndex: Int = 0, chip: @Composable (T) -> Unit) {
    ChipsKt.ChipRow(items, ModifierCompanion.wrap(modifier), selectedIndex, ComposableLambdaHolder(chip as ComposableLambda), Composer.wrap(currentComposer), 0, 0)
}

/**
 * TabChip as the source Kotlin calls it: the chip's icon comes as [icon], [leadingIcon] or [endIcon];
 * [onTrailing] is its long press, described by [trailingDescription]; [trailingLabel] describes its click.
 */
@Composable
fun TabChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    leadingIcon: ImageVector? = null,
    endIcon: ImageVector? = null,
    onTrailing: (() -> Unit)? = null,
    trailingDescription: String? = null,
    trailingLabel: String? = null,
) {
    ChipsKt.TabChip(
        label, selected, action(onClick), ModifierCompanion.wrap(modifier), icon ?: leadingIcon ?: endIcon, onTrailing?.let(::action),
        trailingDescription, trailingLabel, Composer.wrap(currentComposer), 0, 0,
    )
}

/** A Kotlin function as the lowered click name. */
internal fun action(block: () -> Unit): r72<Unit> = r72 { block() }

/*
 * Kotlin face of the lowered SelectionCardKt: the SelectionCard call the source Kotlin makes, handed
 * on to the lowered Java with the current composer wrapped.
 */
@file:JvmName("SelectionCardFaces")

package de.dalbevik.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.Composer
import unnamed.ModifierCompanion
import unnamed.c82
import unnamed.db1

/** SelectionCard(count, summary, names, menu, visible, onDismiss, onClose, isAnySelected, modifier, onHeightMeasured). */
@Composable
fun SelectionCard(
    count: Int,
    summary: String,
    names: String,
    menu: CardMenu,
    visible: Boolean,
    onDismiss: () -> Unit,
    onClose: () -> Unit,
    isAnySelected: Boolean,
    modifier: Modifier = Modifier,
    onHeightMeasured: (Dp) -> Unit = {},
) {
    SelectionCardKt.SelectionCard(
        count, summary, names, menu, visible, action(onDismiss), action(onClose), isAnySelected, ModifierCompanion.wrap(modifier),
        c82<db1, Unit> { onHeightMeasured(it.a.dp) }, Composer.wrap(currentComposer), 0, 0,
    )
}

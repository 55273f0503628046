/*
 * Kotlin faces of the lowered ActionCardKt: the calls the source Kotlin makes (CardActions, the
 * file browser's rows, the editor's and the info cards' tile groups, the selection marks), handed on
 * to the lowered Java with the current composer wrapped.
 */
@file:JvmName("ActionCardFaces")

package de.dalbevik.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import unnamed.ComposableLambdaHolder
import unnamed.Composer
import unnamed.ModifierCompanion

/** A row of equally wide action cells in [contentColor]. */
@Composable
fun CardActionRow(actions: List<CardAction>, contentColor: Color, modifier: Modifier = Modifier) {
    ActionCardKt.CardActionRow_3IgeMak(
        actions, contentColor.value.toLong(), ModifierCompanion.wrap(modifier), Composer.wrap(currentComposer), 0, 0,
    )
}

/** Each group's actions in rows of four, in full-width group boxes over [background]. */
@Composable
fun CardActionGroups(groups: List<CardActionGroup>, contentColor: Color, background: Color, modifier: Modifier = Modifier) {
    ActionCardKt.CardActionGroups_eopBjH0(
        groups, contentColor.value.toLong(), background.value.toLong(), ModifierCompanion.wrap(modifier),
        Composer.wrap(currentComposer), 0, 0,
    )
}

/** The parts that [parts] adds, laid out in titled group boxes. */
@Composable
fun CardTileGroups(contentColor: Color, background: Color, modifier: Modifier, parts: @Composable TileCardScope.() -> Unit) {
    ActionCardKt.CardTileGroups_6xbWgXg(
        contentColor.value.toLong(), background.value.toLong(), ModifierCompanion.wrap(modifier),
        ComposableLambdaHolder(parts as ComposableLambda), Composer.wrap(currentComposer), 0, 0,
    )
}

/** The parts already collected in [scope], laid out in titled group boxes. */
@Composable
fun CardTileGroupsLayout(contentColor: Color, background: Color, modifier: Modifier, scope: TileCardScope) {
    ActionCardKt.CardTileGroupsLayout_Klgx_Pg(
        contentColor.value.toLong(), background.value.toLong(), ModifierCompanion.wrap(modifier), scope,
        Composer.wrap(currentComposer), 0,
    )
}

/** The check mark of a selected card. */
@Composable
fun SelectionMark(modifier: Modifier = Modifier) {
    ActionCardKt.SelectionMark(ModifierCompanion.wrap(modifier), Composer.wrap(currentComposer), 0, 0)
}

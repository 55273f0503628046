package de.dalbevik.design.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.dalbevik.design.theme.LocalDesignColors

/**
 * A card's actions: the row of [actions], then the [groups] of further actions on the card's colour,
 * all drawn in [contentColor]. Written from its caller (the compact file row's action area), over
 * ActionCardKt's CardActionRow and CardActionGroups.
 */
@Composable
fun CardActions(actions: List<CardAction>, groups: List<CardActionGroup>, contentColor: Color) {
    Column {
        CardActionRow(actions, contentColor)
        if (groups.isNotEmpty()) CardActionGroups(groups, contentColor, LocalDesignColors.current.card)
    }
}

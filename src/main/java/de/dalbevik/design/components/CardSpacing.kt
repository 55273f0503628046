package de.dalbevik.design.components

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The margin of a tile card in a sheet: 16 dp to the sheet's sides and 4 dp above and below, so stacked
 * cards stand 8 dp apart as in the sheets that lay their cards out themselves. Written from its callers
 * (the create, open-as, discovery and image editor sheets' TileCardLayout).
 */
val cardSpacing: Modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)

package de.dalbevik.design.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/**
 * A drop shadow of [shadow]'s colour behind [shape], blurred by its blur radius and moved by its offset
 * (both in dp), as the cards and the action bar lay it under themselves.
 */
fun Modifier.shadow(shape: Shape, shadow: Shadow): Modifier =
    dropShadow(
        shape,
        androidx.compose.ui.graphics.shadow.Shadow(
            radius = shadow.blurRadius.dp,
            color = shadow.color,
            offset = DpOffset(shadow.offset.x.dp, shadow.offset.y.dp),
        ),
    )

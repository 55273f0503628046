/*
 * The row shapes of a grouped list: a row's corners take the group's radius where the row ends the
 * group and the inner radius where it joins a neighbour (RowPosition, DesignShapes).
 */
package de.dalbevik.design.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import de.dalbevik.design.theme.LocalDesignShapes
import unnamed.RoundedShape

/** The shape of a row at [position] in its group. */
@Composable
@JvmName("shape")
fun rowShape(position: RowPosition): RoundedShape {
    val shapes = LocalDesignShapes.current
    val top = if (position.joinsAbove) shapes.inner else shapes.group
    val bottom = if (position.joinsBelow) shapes.inner else shapes.group
    return RoundedShape(RoundedCornerShape(top, top, bottom, bottom))
}

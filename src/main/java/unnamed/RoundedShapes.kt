/*
 * Builds RoundedShape wrappers from dp sizes given as plain floats. rounded and of make one
 * uniform radius, corners hands four corner sizes to ShapeFactory, and circle holds one shared
 * CircleShape wrapper.
 */
package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape factories (sizes in dp). */
object RoundedShapes {
    /** CircleShape. */
    @JvmField
    val circle: RoundedShape = RoundedShape(CircleShape)

    /**
     * Same instance as circle, so identity checks match on either name.
     */
    @JvmField
    val CIRCLE: RoundedShape = circle

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart), in dp. */
    @JvmStatic
    fun corners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedShape =
        ShapeFactory.roundedCorners(topStart, topEnd, bottomEnd, bottomStart)

    /** RoundedCornerShape(radius.dp) under another name. */
    @JvmStatic
    fun of(radius: Float): RoundedShape = rounded(radius)

    /** RoundedCornerShape(radius.dp). */
    @JvmStatic
    fun rounded(radius: Float): RoundedShape = RoundedShape(RoundedCornerShape(radius.dp))
}

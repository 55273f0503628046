/*
 * Builds Compose shapes from float sizes, treating each as dp, and wraps them in RoundedShape.
 * CIRCLE is created once and shared, while rounded and roundedCorners make a new shape on each
 * call; for example, rounded(8f) gives 8.dp on every corner.
 */
package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Shapes under the lowered code's names (sizes in dp). */
object ShapeFactory {
    @JvmField
    val CIRCLE: RoundedShape = RoundedShape(CircleShape)

    @JvmStatic
    fun rounded(radius: Float): RoundedShape = RoundedShape(RoundedCornerShape(radius.dp))

    @JvmStatic
    fun roundedCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedShape =
        RoundedShape(RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp))
}

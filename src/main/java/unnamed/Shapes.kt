package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** foundation's rounded shapes under the lowered code's name (radii in dp). */
object Shapes {
    @JvmField val circle: RoundedShape = RoundedShape(CircleShape)
    @JvmField val RECTANGLE: RoundedShape = LayoutKit.RECTANGLE

    @JvmStatic
    fun rounded(radius: Float): RoundedShape = roundedCorners(radius)

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart), in dp. */
    @JvmStatic
    fun roundedCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedShape =
        RoundedShape(RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp))

    @JvmStatic
    fun roundedCorners(radius: Float): RoundedShape = RoundedShape(RoundedCornerShape(radius.dp))
}

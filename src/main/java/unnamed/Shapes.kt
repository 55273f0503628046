package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** foundation's rounded shapes under the lowered code's name (radii in dp). */
object Shapes {
    @JvmField val circle: RoundedShape = RoundedShape(CircleShape)

    @JvmStatic
    fun roundedCorners(radius: Float): RoundedShape = RoundedShape(RoundedCornerShape(radius.dp))
}

package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** foundation's RoundedCornerShapeKt under the second obfuscated build's name. */
object xu4 {
    /** CircleShape. */
    @JvmField
    val a: wu4 = wu4(CircleShape)

    /** RoundedCornerShape(size), in dp. */
    @JvmStatic
    fun a(size: Float): wu4 = wu4(RoundedCornerShape(size.dp))
}

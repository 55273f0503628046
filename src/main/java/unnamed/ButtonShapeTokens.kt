package unnamed

import androidx.compose.foundation.shape.CircleShape

/** material3's button shape token (ShapeKeyTokens.CornerFull) under the lowered code's name. */
object ButtonShapeTokens {
    @JvmField
    val containerShape: RoundedShape = RoundedShape(CircleShape)
}

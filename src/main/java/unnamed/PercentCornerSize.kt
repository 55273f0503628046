package unnamed

import androidx.compose.foundation.shape.CornerSize

/** CornerSize(percent) under the lowered code's name. */
class PercentCornerSize(percent: Float) : CornerSize by CornerSize(percent.toInt())

package unnamed

import androidx.compose.ui.graphics.Brush

/** A real gradient Brush under the lowered code's name. */
open class GradientBrush(@JvmField val real: Brush)

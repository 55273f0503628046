package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush

/** Brush.radialGradient(colors, center, radius): the colours boxed (Density), the centre packed. */
class RadialGradientBrush(colors: List<*>, center: Long, radius: Float) :
    GradientBrush(Brush.radialGradient(colors.map { (it as Density).real() }, Offset(center), radius))

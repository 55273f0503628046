package unnamed

import androidx.compose.ui.graphics.Path

/**
 * An android.graphics.Path as Compose draws it (asComposePath under the lowered code's name): the
 * outline is taken over as the line segments that Path.approximate gives, within half a pixel.
 */
class PathWrapper(path: android.graphics.Path) {
    @JvmField
    val real: Path = Path()

    init {
        // approximate gives (fraction, x, y) triples along the outline; two points in a row with the
        // same fraction mark a jump to a new contour, so the second one is a moveTo.
        val points = path.approximate(0.5f)
        var previousFraction = -1f
        for (index in points.indices step 3) {
            val fraction = points[index]
            val x = points[index + 1]
            val y = points[index + 2]
            if (index == 0 || fraction == previousFraction) real.moveTo(x, y) else real.lineTo(x, y)
            previousFraction = fraction
        }
    }
}

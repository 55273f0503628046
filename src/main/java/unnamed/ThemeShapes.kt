package unnamed

import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Shape

/** The Material shapes as the lowered code reads them: a card's shape (medium). */
class ThemeShapes(shapes: Shapes) {
    @JvmField val cardShape: Shape = shapes.medium
}

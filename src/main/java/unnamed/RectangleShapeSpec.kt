package unnamed

import androidx.compose.ui.graphics.Shape

/** A name of androidx.compose.ui.graphics.Shape (the rectangle); RoundedShape carries it. */
interface RectangleShapeSpec : Shape

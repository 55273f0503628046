package unnamed

import androidx.compose.ui.graphics.Shape

/** A name of androidx.compose.ui.graphics.Shape; RoundedShape gives a real shape every shape name. */
interface ShapeSpec : Shape

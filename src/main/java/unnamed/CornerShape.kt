package unnamed

import androidx.compose.ui.graphics.Shape

/** A name of androidx.compose.ui.graphics.Shape (rounded corners); RoundedShape carries it. */
interface CornerShape : Shape

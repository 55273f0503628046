package unnamed

import androidx.compose.ui.graphics.Shape

/** A name of androidx.compose.ui.graphics.Shape (a button's shape); RoundedShape carries it. */
interface TileAlignment : unnamed.Shape

package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** ui's ContentDrawScope under the lowered code's name (NodeDrawScope is the one made). */
interface ContentDrawingScope : ContentDrawScope, DrawingScope

package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** Box's real MeasurePolicy under another name of the lowered code (BoxPolicy holds it). */
class BoxMeasurePolicy(real: MeasurePolicy) : BoxPolicy(real)

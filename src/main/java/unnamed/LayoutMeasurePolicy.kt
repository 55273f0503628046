package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A Box's real MeasurePolicy under another name of the lowered code. */
class LayoutMeasurePolicy(real: MeasurePolicy) : BoxPolicy(real)

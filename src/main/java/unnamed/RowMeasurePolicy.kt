package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** Row's real MeasurePolicy under another name of the lowered code (RowPolicy holds it). */
class RowMeasurePolicy(real: MeasurePolicy) : RowPolicy(real)

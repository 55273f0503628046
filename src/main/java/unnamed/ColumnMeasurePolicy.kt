package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A Column's real MeasurePolicy under another name of the lowered code. */
class ColumnMeasurePolicy(real: MeasurePolicy) : ColumnPolicy(real)

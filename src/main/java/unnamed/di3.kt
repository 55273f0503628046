package unnamed

import androidx.compose.ui.layout.MeasureResult

/** Compose's MeasureResult as lowered measure policies return it. */
class di3(@JvmField val real: MeasureResult) : MeasureResult by real

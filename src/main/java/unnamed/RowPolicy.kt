package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A real MeasurePolicy under the lowered code's name; NodeUpdates hands the real one to the node. */
open class RowPolicy(@JvmField val real: MeasurePolicy) : MeasurePolicy by real, hv4, nx4

package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A real MeasurePolicy under the lowered code's name; NodeUpdates hands the real one to the node. */
open class BoxPolicy(@JvmField val real: MeasurePolicy) : LayoutPolicy, unnamed.MeasurePolicy, zj3, MeasurePolicy by real

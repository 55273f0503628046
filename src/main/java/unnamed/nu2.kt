package unnamed

import androidx.compose.ui.layout.IntrinsicMeasureScope

/** Compose's IntrinsicMeasureScope as [lm3]'s intrinsic overloads take it. */
class nu2(@JvmField val real: IntrinsicMeasureScope)

package unnamed

import androidx.compose.ui.Alignment

/** Box's measure policy under another name of the lowered code (BoxKit holds it). */
object BoxKt {
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): BoxPolicy = BoxKit.boxPolicy(alignment, propagateMinConstraints)
}

package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.dp

/** Compose's MeasureScope as the lowered code calls it: [A0] rounds dp to px, [J0] is layout. */
class ei3(@JvmField val real: MeasureScope) {
    fun A0(dp: Float): Int = with(real) { dp.dp.roundToPx() }

    fun J0(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, placement: (Any?) -> Any?): di3 =
        di3(real.layout(width, height, alignmentLines) { placement(oa4(this)) })
}

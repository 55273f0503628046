package unnamed

import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawTransform

/** ui's DrawTransform as the lowered code clips with it: the clip op as its int (0 difference, 1 intersect). */
interface ClipTransform : DrawTransform {
    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, op: Int) =
        clipRect(left, top, right, bottom, if (op == 0) ClipOp.Difference else ClipOp.Intersect)
}

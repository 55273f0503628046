package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope

/** The pointer input node behind a PointerInputScope, as the lowered code reads it. */
object PointerInputNode {
    /** The size as a packed IntSize: the width high, the height low. */
    @JvmStatic
    fun size(scope: PointerInputScope): Long = (scope.size.width.toLong() shl 32) or (scope.size.height.toLong() and 0xffffffffL)
}

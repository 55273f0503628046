package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputScope

/** An R8-merged holder of the lowered code: an int range and a pointer gesture loop. */
object SharedUtils {
    /** 0 until end, iterated by an IntRangeIterator. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun until(start: Int, end: Int): Iterable<Int> = Iterable { IntRangeIterator(start, end - 1, 1) as Iterator<Int> }

    /**
     * awaitEachGesture: every gesture hands [gesture] the positions of its first pointer while it is
     * down (as a PointOffset), then null once it is lifted.
     */
    @JvmStatic
    suspend fun handlePointerInput(scope: PointerInputScope, gesture: (PointOffset?) -> Any?) {
        scope.awaitEachGesture {
            val down = awaitFirstDown()
            gesture(PointOffset.of(down.position))
            while (true) {
                val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: break
                if (!change.pressed) break
                gesture(PointOffset.of(change.position))
                change.consume()
            }
            gesture(null)
        }
    }
}

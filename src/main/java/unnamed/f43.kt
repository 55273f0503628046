package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState

/** A real LazyGridState (a final class) under build B's name, with the members its callers read. */
class f43(@JvmField val real: LazyGridState) {
    /** The scrollable state: a() is isScrollInProgress. */
    @JvmField
    val h = Scrolling(real)

    /** The scroll position: c.h() is the first visible item's scroll offset. */
    @JvmField
    val d = Position(real)

    /** layoutInfo. */
    fun g(): u33 = u33(real.layoutInfo)

    /** canScrollBackward. */
    fun b(): Boolean = real.canScrollBackward

    /** canScrollForward. */
    fun c(): Boolean = real.canScrollForward

    class Scrolling(private val real: LazyGridState) {
        fun a(): Boolean = real.isScrollInProgress
    }

    class Position(real: LazyGridState) {
        @JvmField
        val c = Offset(real)
    }

    class Offset(private val real: LazyGridState) {
        fun h(): Int = real.firstVisibleItemScrollOffset
    }

    companion object {
        /** scrollToItem(index). */
        @JvmStatic
        suspend fun i(state: f43, index: Int): Any {
            state.real.scrollToItem(index)
            return kotlin.Unit
        }
    }
}

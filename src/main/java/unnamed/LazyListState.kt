package unnamed

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.IntState

/** A real LazyListState (a final class) as the lowered code reads it. */
class LazyListState(@JvmField val real: androidx.compose.foundation.lazy.LazyListState) {
    @JvmField
    val scrollableState: ScrollableState = real

    @JvmField
    val scrollPosition = ScrollPosition(real)

    val layoutInfo: LazyListLayoutInfo get() = LazyListLayoutInfo(real.layoutInfo)

    val canScrollForward: Boolean get() = real.canScrollForward

    val canScrollBackward: Boolean get() = real.canScrollBackward

    /** Runs a scroll block with the given priority: the block is scrollToItem's. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun scroll(priority: MutatePriority, block: ScrollToItemLambda): Any {
        block.state.real.scrollToItem(block.index, block.scrollOffset)
        return kotlin.Unit
    }

    /** The first visible item and its offset, as states. */
    class ScrollPosition(real: androidx.compose.foundation.lazy.LazyListState) {
        @JvmField
        val index: IntState = object : IntState {
            override val intValue: Int get() = real.firstVisibleItemIndex
        }

        @JvmField
        val scrollOffset: IntState = object : IntState {
            override val intValue: Int get() = real.firstVisibleItemScrollOffset
        }
    }
}

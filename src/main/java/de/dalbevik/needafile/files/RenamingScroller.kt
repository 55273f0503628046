package de.dalbevik.needafile.files

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

/**
 * For every emitted bottom offset, scrolls the list by however far the renaming card's bottom reaches below the
 * viewport end minus that offset and the margin.
 */
internal class RenamingScroller(
    private val listState: LazyListState,
    private val margin: Int,
    private val renaming: String?,
) : FlowCollector<Int> {
    override suspend fun emit(targetBottomPx: Int) {
        val layout = this.listState.layoutInfo
        val card = layout.visibleItemsInfo.firstOrNull { it.key == this.renaming } ?: return
        // Example: size 100, offset 900, viewport end 1000, bottom 50, margin 10 gives overflow
        // 60.
        val overflow = card.size + card.offset - (layout.viewportEndOffset - targetBottomPx - this.margin)
        // Non-animated scroll, so successive emissions can keep following a moving bottom offset.
        if (overflow > 0) this.listState.scrollBy(overflow.toFloat())
    }
}

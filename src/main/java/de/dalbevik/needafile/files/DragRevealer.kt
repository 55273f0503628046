package de.dalbevik.needafile.files

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

internal class DragRevealer(
    private val openCard: String?,
    private val listState: LazyListState,
    private val bottomInset: Int,
    private val drag: DragSelection,
) {
    suspend fun reveal() {
        if (this.openCard == null) return
        // Wait until the drag selection is released, then let the list settle before scrolling the open card
        // up by however far it reaches below the bottom inset.
        snapshotFlow { isDragHolding(this.drag) }.first { holding -> !holding }
        // Gives the list time to settle after release before measuring positions.
        delay(350)
        val layout = this.listState.layoutInfo
        // If the open card is not laid out at all, nothing is scrolled.
        val item = layout.visibleItemsInfo.firstOrNull { it.key == this.openCard } ?: return
        // Capped at the item's size, so a card 500 below the limit with size 120 scrolls only 120.
        val shift = minOf(item.size + item.offset - (layout.viewportEndOffset - this.bottomInset), item.size)
        if (shift > 0) this.listState.animateScrollBy(shift.toFloat(), spring())
    }

    companion object {
        /** True while a drag selection is being held. */
        fun isDragHolding(drag: DragSelection): Boolean = drag.isHolding
    }
}

/*
 * Mirrors into the model's openCardOutOfView flag whether the open card is missing from the list's
 * visible items. A snapshot flow re-reads the list layout to keep the flag current.
 */
package de.dalbevik.needafile.files

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

internal class OpenCardRevealer(
    private val openCard: String?,
    private val listState: LazyListState,
    private val model: FileBrowserModel,
) {
    /**
     * The flow emits only when the result changes and never completes, so this call suspends until
     * its coroutine is cancelled.
     */
    suspend fun reveal() =
        snapshotFlow { isOpenCardMissing(this.openCard, this.listState) }
            .collect { open -> this.model.openCardOutOfView = open }

    companion object {
        /** True when a card is open but no visible list item is keyed by it. */
        fun isOpenCardMissing(openCard: String?, listState: LazyListState): Boolean {
            if (openCard == null) return false
            val visible = listState.layoutInfo.visibleItemsInfo
            return visible.none { item -> item.key == openCard }
        }
    }
}

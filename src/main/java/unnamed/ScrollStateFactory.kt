/*
 * Gives a remembered lazy-list state whose first visible item starts at the given index, with its
 * scroll offset left at zero.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable

/** rememberLazyListState under the lowered code's name. */
object ScrollStateFactory {
    @JvmStatic
    @Composable
    fun rememberScrollPosition(firstVisibleItemIndex: Int): LazyListState = rememberLazyListState(firstVisibleItemIndex)
}

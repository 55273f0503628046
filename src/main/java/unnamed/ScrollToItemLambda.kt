package unnamed

import kotlin.coroutines.Continuation

/** The compiled scroll block of LazyListState.scrollToItem(index, scrollOffset); LazyListState.scroll runs it. */
@Suppress("UNUSED_PARAMETER")
class ScrollToItemLambda(
    @JvmField val state: LazyListState,
    @JvmField val index: Int,
    @JvmField val scrollOffset: Int,
    completion: Continuation<*>?,
)

package unnamed

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** rememberLazyListState as the lowered code calls it (bit 0 and 1 of defaults: first index and offset 0). */
object LazyStateHelpers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun rememberLazyListState(firstVisibleItemIndex: Int, composer: Composer, defaults: Int): LazyListState {
        val block: @Composable () -> androidx.compose.foundation.lazy.LazyListState = { rememberLazyListState(if (defaults and 1 != 0) 0 else firstVisibleItemIndex) }
        return LazyListState((block as (Composer, Int) -> androidx.compose.foundation.lazy.LazyListState)(composer, 0))
    }
}

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * LazyColumn(modifier, state, contentPadding, content) as the lowered code calls it; the lowered callers leave
 * the layout direction, arrangement, alignment, fling and scrolling at their defaults.
 */
object ScrollableColumn {
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun lazyColumn(
        modifier: Modifier,
        state: LazyListState,
        contentPadding: PaddingValues,
        reverseLayout: Any? = null,
        verticalArrangement: Any? = null,
        horizontalAlignment: Any? = null,
        userScrollEnabled: Boolean = true,
        flingBehavior: Any? = null,
        content: (ListScope) -> Any?,
    ) {
        LazyColumn(ModifierCompanion.unwrap(modifier), state, contentPadding) { content(ListScope(this)) }
    }
}

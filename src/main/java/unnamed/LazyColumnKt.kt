package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * LazyColumn(modifier, state, contentPadding, ..., content) as the lowered code calls it; the content is given the
 * scope as a LazyListScopeImpl. The arguments it passes as null or false keep LazyColumn's defaults.
 */
object LazyColumnKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun LazyColumn(
        modifier: androidx.compose.ui.Modifier?, state: LazyListState, contentPadding: PaddingValues?, reverseLayout: Any?, verticalArrangement: Any?,
        horizontalAlignment: Any?, userScrollEnabled: Boolean, flingBehavior: Any?, content: kotlin.jvm.functions.Function1<*, *>,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val fill = content as (Any?) -> Any?
        val block: @Composable () -> kotlin.Unit = {
            LazyColumn(
                ModifierCompanion.unwrap(modifier ?: androidx.compose.ui.Modifier), state.real, contentPadding ?: PaddingValues(),
            ) { fill(LazyListScopeImpl(this)) }
        }
        (block as (Composer, Int) -> kotlin.Unit)(composer, 0)
    }
}

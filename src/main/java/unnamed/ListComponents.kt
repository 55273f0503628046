package unnamed

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** foundation's LazyColumn as Animations.lazyColumn calls it: the content is given its scope as a ListScope. */
object ListComponents {
    @JvmStatic
    @Composable
    fun lazyColumn(modifier: Modifier, state: LazyListState, contentPadding: PaddingValues, content: BodyBuilder<Any?, Any?>) {
        LazyColumn(ModifierCompanion.unwrap(modifier), state, contentPadding) { content.invoke(ListScope(this)) }
    }
}

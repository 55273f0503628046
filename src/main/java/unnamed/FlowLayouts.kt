package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** FlowRow(modifier, horizontalArrangement, verticalArrangement, content) as the lowered code calls it. */
object FlowLayouts {
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun flowRow(
        modifier: Modifier,
        horizontalArrangement: Arrangement.Horizontal,
        verticalArrangement: Arrangement.Vertical,
        itemVerticalAlignment: Any? = null,
        maxItemsInEachRow: Int = 0,
        maxLines: Int = 0,
        content: Any,
    ) {
        FlowRow(ModifierCompanion.unwrap(modifier), horizontalArrangement, verticalArrangement, content = lowered(content))
    }

    /** An erased cast: a checked cast to a function type tests the arity, which Compose's lambdas fail. */
    @Suppress("UNCHECKED_CAST")
    private fun lowered(content: Any): @Composable FlowRowScope.() -> kotlin.Unit = erased(content)

    @Suppress("UNCHECKED_CAST")
    private fun <T> erased(content: Any): T = content as T
}

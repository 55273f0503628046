/*
 * Offers the same two helpers as ScrollKt, but reads the remembered scroll state by calling a
 * composable lambda directly with the composer.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** horizontalScroll and rememberScrollState as the lowered code calls them. */
object ScrollableHelpers {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun horizontalScroll(modifier: androidx.compose.ui.Modifier, state: ScrollState, reverseScrolling: Boolean): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).horizontalScroll(state, reverseScrolling = reverseScrolling))

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberScrollState(composer: Composer): ScrollState {
        val block: @Composable () -> ScrollState = { rememberScrollState() }
        // At runtime a composable lambda with no arguments takes a Composer and an Int, so the
        // cast lets it run on this composer with 0 change bits.
        return (block as (Composer, Int) -> ScrollState)(composer, 0)
    }
}

/*
 * Gives callers holding only a Composer the horizontal scroll modifier and a remembered scroll
 * state.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** foundation's scroll modifiers under the lowered code's name. */
object ScrollKt {
    /**
     * Unwraps the modifier, appends horizontalScroll with the given state and direction, and wraps
     * the result again.
     */
    @JvmStatic
    fun horizontalScroll(modifier: Modifier, state: ScrollState, reverseScrolling: Boolean): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).horizontalScroll(state, reverseScrolling = reverseScrolling))

    /** rememberScrollState() from the start. */
    @JvmStatic
    fun rememberScrollState(composer: Composer): ScrollState {
        var state: ScrollState? = null
        composer.compose { state = rememberScrollState() }
        // Throws NullPointerException if the block handed to compose did not run and left state
        // null.
        return state!!
    }
}

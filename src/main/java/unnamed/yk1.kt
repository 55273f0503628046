package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy

/** Scroll helpers of the lowered code (build A names). */
object yk1 {
    /** ScrollableState.scrollBy(delta) on a ScrollState. */
    @JvmStatic
    suspend fun Y(state: ScrollState, delta: Int) {
        state.scrollBy(delta.toFloat())
    }
}

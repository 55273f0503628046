package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FolderOpen
import androidx.compose.ui.graphics.vector.ImageVector

/** Scroll helpers of the lowered code (build A names), and an R8-merged icon getter. */
object yk1 {
    /** ScrollableState.scrollBy(delta) on a ScrollState. */
    @JvmStatic
    suspend fun Y(state: ScrollState, delta: Int) {
        state.scrollBy(delta.toFloat())
    }

    /** An empty folder's symbol (Material's outlined FolderOpen). */
    @JvmStatic
    fun J(): ImageVector = Icons.Outlined.FolderOpen
}

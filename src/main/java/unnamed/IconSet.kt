package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** Lazy icon getters under the lowered code's name (Material's outlined icons). */
object IconSet {
    /** The confirm key's icon: Material's Check. */
    @JvmStatic fun confirmIcon(): ImageVector = Icons.Outlined.Check
}

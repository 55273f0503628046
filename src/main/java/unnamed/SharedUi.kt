package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowUpward
import androidx.compose.ui.graphics.vector.ImageVector

/** An R8-merged holder: listOf and the move-up symbol (Material's outlined ArrowUpward). */
object SharedUi {
    @JvmStatic
    fun <T> listOfItems(vararg items: T): List<T> = items.asList()

    @JvmStatic
    fun moveUpIcon(): ImageVector = Icons.Outlined.ArrowUpward
}

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.Straighten
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Stands for kotlinx.coroutines.flow.FlowKt (first obfuscated build), and kotlin.concurrent's thread (build B). */
object xr1 {
    /** Flow.first(). */
    suspend fun <T> l(flow: Flow<T>): T = flow.first()

    /** thread(block = block): a started thread, the mask naming the defaults. */
    @JvmStatic
    fun Q(block: () -> Any?, mask: Int): Thread = kotlin.concurrent.thread { block() }

    /** The menu symbol (Material's outlined MoreVert). */
    @JvmStatic
    fun s(): ImageVector = Icons.Outlined.MoreVert

    /** Icons.Outlined.Straighten (size sorting and grouping in FolderOptionsSheet). */
    @JvmStatic
    fun y(): ImageVector = Icons.Outlined.Straighten
}

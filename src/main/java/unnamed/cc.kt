package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/** Stands for kotlinx.coroutines BuildersKt (first obfuscated build). */
object cc {
    /** runBlocking(context, block). */
    @JvmStatic
    fun <T> S(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = runBlocking(context, block)

    /** The copy symbol (Material's outlined ContentCopy). */
    @JvmStatic
    fun x(): ImageVector = Icons.Outlined.ContentCopy
}

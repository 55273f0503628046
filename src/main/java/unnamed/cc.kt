package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/** Stands for kotlinx.coroutines BuildersKt (first obfuscated build). */
object cc {
    /** runBlocking(context, block). */
    @JvmStatic
    fun <T> S(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = runBlocking(context, block)
}

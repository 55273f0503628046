package unnamed

import kotlin.coroutines.EmptyCoroutineContext

/** Stands for kotlin.coroutines.EmptyCoroutineContext (first obfuscated build): c is the instance. */
object pl1 {
    @JvmField
    val c: EmptyCoroutineContext = EmptyCoroutineContext
}

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Stands for kotlinx.coroutines.flow.FlowKt (first obfuscated build). */
object xr1 {
    /** Flow.first(). */
    suspend fun <T> l(flow: Flow<T>): T = flow.first()
}

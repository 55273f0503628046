/*
 * Turns a produceState producer into a two-argument coroutine function. invoke runs body. body
 * casts producer to a suspend function of ProduceStateScope and calls it with a ProducedState.
 * That ProducedState wraps the Compose MutableState underlying state and takes the calling scope's
 * coroutine context.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * produceState's effect block: runs [producer] with [state] as its ProduceStateScope, in the
 * effect's coroutine. The last two arguments are the lowered suspend lambda's completion and arity.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ObserveSettingsLambda(
    private val producer: kotlin.jvm.functions.Function2<*, *, *>,
    private val state: MutableState<Any?>,
    completion: Continuation<*>?,
    arity: Byte,
) : BinaryFunction<CoroutineScope, Continuation<kotlin.Unit>, Any?> {

    private val body: suspend (CoroutineScope) -> kotlin.Unit = { scope ->
        val produce = producer as suspend (ProduceStateScope<Any?>) -> kotlin.Unit
        produce(ProducedState(state.real as androidx.compose.runtime.MutableState<Any?>, scope.coroutineContext))
    }

    /**
     * body is called as a plain function of scope and continuation, so its suspend call suspends
     * and resumes through the continuation passed in.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<kotlin.Unit>): Any? =
        (body as (CoroutineScope, Continuation<kotlin.Unit>) -> Any?).invoke(scope, continuation)

    private class ProducedState<T>(
        state: androidx.compose.runtime.MutableState<T>,
        override val coroutineContext: CoroutineContext,
    ) : ProduceStateScope<T>, androidx.compose.runtime.MutableState<T> by state {
        // Suspends until the coroutine is cancelled. The finally block then runs onDispose, so the
        // producer's cleanup runs on cancellation.
        override suspend fun awaitDispose(onDispose: () -> kotlin.Unit): Nothing =
            try {
                suspendCancellableCoroutine<Nothing> { }
            } finally {
                onDispose()
            }
    }
}

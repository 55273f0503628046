package unnamed

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The producer that collectAsStateWithLifecycle hands to produceState: while [lifecycle] is at
 * least [minActiveState], [flow]'s values go into the produced state, collected in [context]
 * unless that is empty. The last two arguments are the lowered suspend lambda's completion and arity.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class LifecycleEffect(
    private val lifecycle: Lifecycle,
    private val minActiveState: Lifecycle.State,
    private val context: CoroutineContext,
    private val flow: Flow<Any?>,
    completion: Continuation<*>?,
    arity: Byte,
) : BinaryFunction<ProduceStateScope<Any?>, Continuation<kotlin.Unit>, Any?> {

    private val body: suspend (ProduceStateScope<Any?>) -> kotlin.Unit = { scope ->
        lifecycle.repeatOnLifecycle(minActiveState) {
            if (context == EmptyCoroutineContext) flow.collect { scope.value = it }
            else withContext(context) { flow.collect { scope.value = it } }
        }
    }

    override fun invoke(scope: ProduceStateScope<Any?>, continuation: Continuation<kotlin.Unit>): Any? =
        (body as (ProduceStateScope<Any?>, Continuation<kotlin.Unit>) -> Any?).invoke(scope, continuation)
}

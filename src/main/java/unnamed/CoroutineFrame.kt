package unnamed

import kotlin.coroutines.Continuation

/** A suspend call's continuation under the lowered code's name. */
interface CoroutineFrame : Continuation<Any?>

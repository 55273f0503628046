package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Holder of library functions (R8-merged): M is CoroutineContext.plus. */
public final class cp2 {
    private cp2() {
    }

    public static CoroutineContext M(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }
}

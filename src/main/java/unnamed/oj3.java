package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Holder of kotlinx.coroutines functions (R8-merged): d is CoroutineScope(context). */
public final class oj3 {
    private oj3() {
    }

    public static hs0 d(CoroutineContext context) {
        return () -> context;
    }
}

package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** Holder of kotlinx.coroutines functions (R8-merged): d is SupervisorJob(). */
public final class uk1 {
    private uk1() {
    }

    public static CompletableJob d() {
        return SupervisorKt.SupervisorJob(null);
    }
}

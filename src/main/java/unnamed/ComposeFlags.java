package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Helpers of the lowered code; each member hands on to the runtime function its callers stand for. */
public final class ComposeFlags {
    private ComposeFlags() {
    }

    /** RecomposeScopeImplKt.updateChangedFlags: the changed bits a restarted call passes on. */
    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** RecomposeScopeImplKt.updateChangedFlags: the changed bits a restarted call passes on. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}

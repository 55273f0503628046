package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

/** Box's measure policy under another name of the lowered code. */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    /** The (cached) Box measure policy for an alignment. */
    public static BoxMeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }

    /** BoxScope's align under BrowserLayoutKt's name. */
    public static final BoxContentScopeInstance a = BoxContentScopeInstance.INSTANCE;
}

package unnamed;

import androidx.compose.ui.Alignment;

/** Box's measure policy under BrowserLayoutKt's name (BoxPolicies holds it). */
public final class AlignmentPolicies {
    private AlignmentPolicies() {
    }

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static BoxMeasurePolicy c(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicies.boxPolicy(alignment, propagateMinConstraints);
    }
}

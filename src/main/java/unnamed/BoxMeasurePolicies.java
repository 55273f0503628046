package unnamed;

import androidx.compose.ui.Alignment;

/** Box's measure policy under another name of the lowered code (BoxKit holds it). */
public final class BoxMeasurePolicies {
    private BoxMeasurePolicies() {
    }

    public static LayoutPolicy of(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKit.boxPolicy(alignment, propagateMinConstraints);
    }
}

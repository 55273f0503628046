/*
 * Wraps the Box measure policy that Compose returns for an alignment and min-constraints flag in a
 * LayoutMeasurePolicy.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

/** BoxKt.maybeCachedBoxMeasurePolicy under the lowered code's name. */
public final class BoxMeasure {
    private BoxMeasure() {
    }

    public static LayoutMeasurePolicy policyFor(Alignment alignment, boolean propagateMinConstraints) {
        // Each call builds a new wrapper around whatever policy Compose hands back.
        return new LayoutMeasurePolicy(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}

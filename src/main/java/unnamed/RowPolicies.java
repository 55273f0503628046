/*
 * Builds Row's measure policy from a horizontal arrangement and a vertical alignment and wraps it
 * as a RowMeasurePolicy; a is a second entry point that forwards straight to rowPolicy.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

/** Row's measure policy under the lowered code's name. */
public final class RowPolicies {
    private RowPolicies() {
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
    public static RowMeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        return new RowMeasurePolicy(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }

    /** rowMeasurePolicy under BrowserLayoutKt's name. */
    public static RowMeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        // Same arguments and same result as rowPolicy, with no extra step.
        return rowPolicy(arrangement, alignment, composer, changed);
    }
}

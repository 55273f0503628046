/*
 * Two more entry points for Row's measure policy. Both pass their arguments unchanged to
 * RowPolicies.rowPolicy, which wraps RowKt.rowMeasurePolicy as a RowMeasurePolicy, so create and
 * rowPolicy give interchangeable results.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

/** Row's measure policy under another name of the lowered code (RowPolicies holds it). */
public final class RowLayoutFactory {
    private RowLayoutFactory() {
    }

    public static RowMeasurePolicy create(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        return RowPolicies.rowPolicy(arrangement, alignment, composer, changed);
    }

    public static RowMeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        return RowPolicies.rowPolicy(arrangement, alignment, composer, changed);
    }
}

/*
 * Wraps the policy that ColumnKt.columnMeasurePolicy returns for an arrangement and alignment in a
 * new ColumnMeasurePolicy, the ColumnPolicy subclass, passing the composer and changed bits
 * straight to Compose.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

/** ColumnKt.columnMeasurePolicy under the lowered code's name. */
public final class ColumnMeasurePolicyFactory {
    private ColumnMeasurePolicyFactory() {
    }

    public static ColumnMeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
            androidx.compose.runtime.Composer composer, int changed) {
        return new ColumnMeasurePolicy(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }
}

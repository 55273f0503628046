/*
 * Makes a Column measure policy from an arrangement and alignment in either of two wrapper types,
 * ColumnPolicy or its subclass ColumnMeasurePolicy. Both call ColumnKt.columnMeasurePolicy with
 * the composer and changed bits untouched, so they belong inside composition.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

/** Column's measure policy under the lowered code's name. */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    public static ColumnPolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        return new ColumnPolicy(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment), as ColumnMeasurePolicy. */
    public static ColumnMeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        // Same policy as columnPolicy, for callers whose declared type needs the subclass.
        return new ColumnMeasurePolicy(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }
}

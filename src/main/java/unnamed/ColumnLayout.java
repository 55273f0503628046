/*
 * Builds a Column's measure policy from a vertical arrangement and a horizontal alignment by
 * calling ColumnKt.columnMeasurePolicy and wrapping its result in a ColumnPolicy. measurePolicy
 * does that work, and every other method forwards its four arguments to it unchanged. The composer
 * and changed bits reach Compose untouched, so calls belong inside composition, on the calling
 * composable's composer.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

/** Column's measure policy under the lowered code's name. */
public final class ColumnLayout {
    private ColumnLayout() {
    }

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    public static ColumnPolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        // A new wrapper is made on every call, so repeated calls give distinct ColumnPolicy
        // objects even when Compose returns the same policy.
        return new ColumnPolicy(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }

    /** The same under another name of the lowered code. */
    public static ColumnPolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }

    /** measurePolicy under another name. */
    public static ColumnPolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }

    public static ColumnPolicy policyFor(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }

    /** measurePolicy, under SaveAsSheetKt's name. */
    public static ColumnPolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }
}

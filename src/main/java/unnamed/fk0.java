/*
 * Hands a column's vertical arrangement and horizontal alignment, with the composer and its
 * changed bits, to ColumnLayout.measurePolicy and returns its ColumnPolicy.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

/** ColumnKt under the second obfuscated build's name. */
public final class fk0 {
    private fk0() {
    }

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    public static ColumnPolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        return ColumnLayout.measurePolicy(arrangement, alignment, composer, changed);
    }
}

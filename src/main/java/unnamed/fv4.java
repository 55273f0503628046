/*
 * Hands a row's horizontal arrangement and vertical alignment, with the composer, to
 * RowLayout.measurePolicy and returns the RowPolicy it builds.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

/** RowKt under the second obfuscated build's name. */
public final class fv4 {
    private fv4() {
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
    public static RowPolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        // The changed bits pass through unaltered to the policy builder.
        return RowLayout.measurePolicy(arrangement, alignment, composer, changed);
    }
}

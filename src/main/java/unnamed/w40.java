package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

/** foundation's BoxKt under the second obfuscated build's name. */
public final class w40 {
    private w40() {
    }

    /** Box(modifier) with no content. */
    public static void a(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        BoxKt.Box(ModifierCompanion.unwrap(modifier), composer, 0);
    }

    /** The Box measure policy for an alignment (cached for the plain ones). */
    public static ci3 c(Alignment alignment, boolean propagateMinConstraints) {
        return new ci3(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}

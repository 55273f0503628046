package unnamed;

import androidx.compose.ui.Alignment;

/** foundation's BoxKt under the first obfuscated build's name. */
public final class o50 {
    private o50() {
    }

    /** Box(modifier) with no content. */
    public static void a(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        BoxKit.box(modifier, composer, changed);
    }

    /** The Box measure policy for an alignment (cached for the plain ones). */
    public static BoxPolicy c(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKit.boxPolicy(alignment, propagateMinConstraints);
    }
}

/*
 * Gives a composition local whose default, when nothing provides it, is a new TypeScale built from
 * the current LocalTypography value, so it follows the surrounding theme.
 */
package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The composition's typography (MaterialTheme's) as the lowered code reads it. */
public final class TypeScaleLocals {
    public static final ProvidableCompositionLocal<TypeScale> localTypeScale =
            CompositionLocalKt.compositionLocalWithComputedDefaultOf(scope -> new TypeScale(scope.getCurrentValue(TypographyKt.getLocalTypography())));

    private TypeScaleLocals() {
    }
}

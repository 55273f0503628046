/*
 * Exposes typography composition locals: key and local alias one TypographyLocal.typography
 * object, and TYPOGRAPHY derives a TypeScale from material3's typography.
 */
package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** MaterialTheme's typography local under another name of the lowered code (TypographyLocal holds it). */
public final class LocalTypography {
    public static final ProvidableCompositionLocal<Typography> key = TypographyLocal.typography;
    public static final ProvidableCompositionLocal<Typography> local = key;
    /**
     * Unless it is provided, its value is computed on read from the scope's current material3
     * typography.
     */
    public static final ProvidableCompositionLocal<TypeScale> TYPOGRAPHY = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new TypeScale(scope.getCurrentValue(TypographyKt.getLocalTypography())));

    private LocalTypography() {
    }
}

/*
 * Holds two typography locals; the first, read without a provider, wraps the current Material
 * typography as TextStyles.
 */
package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The composition's typography (MaterialTheme's) under another name of the lowered code. */
public final class TypographyLocals {
    public static final ProvidableCompositionLocal<TextStyles> localTypography =
            CompositionLocalKt.compositionLocalWithComputedDefaultOf(scope -> new TextStyles(scope.getCurrentValue(TypographyKt.getLocalTypography())));

    /**
     * The very same local object as LocalTypography.TYPOGRAPHY, so providing either one provides
     * both.
     */
    public static final ProvidableCompositionLocal<TypeScale> localTypeScale = LocalTypography.TYPOGRAPHY;

    private TypographyLocals() {
    }
}

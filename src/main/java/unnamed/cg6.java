package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** material3's TypographyKt under the second obfuscated build's name. */
public final class cg6 {
    /** LocalTypography, read as an ag6. */
    public static final ProvidableCompositionLocal<ag6> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new ag6(scope.getCurrentValue(TypographyKt.getLocalTypography())));

    private cg6() {
    }
}

package unnamed;

import androidx.compose.runtime.CompositionLocalKt;

/** MaterialTheme's typography local under the lowered code's name, giving a TypeScale (a Typography, which LongTextViewKt reads it as). */
public final class TypographyLocal {
    public static final StaticLocal LOCAL = new StaticLocal(CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new Typography(scope.getCurrentValue(androidx.compose.material3.TypographyKt.getLocalTypography()))));
    public static final StaticLocal local = LOCAL;

    /** The same typography as Typography (its body style). */
    public static final androidx.compose.runtime.ProvidableCompositionLocal<Typography> Current = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new Typography(scope.getCurrentValue(androidx.compose.material3.TypographyKt.getLocalTypography())));

    /** The same typography under the Typography name. */
    public static final androidx.compose.runtime.ProvidableCompositionLocal<Typography> typography = Current;

    private TypographyLocal() {
    }
}

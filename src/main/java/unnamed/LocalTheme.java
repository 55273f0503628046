package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** The theme's composition locals under the lowered code's names. */
public final class LocalTheme {
    /** The Material colour scheme (ColorSchemeKt.LocalColorScheme). */
    public static final ProvidableCompositionLocal<ColorValue> localColors = ColorSchemeKt.LocalColorScheme;
    public static final ProvidableCompositionLocal<ColorValue> colorScheme = ColorSchemeKt.LocalColorScheme;
    public static final ProvidableCompositionLocal<ColorValue> colors = ColorSchemeKt.LocalColorScheme;

    /** The content colour (material3's LocalContentColor) as a ColorValue. */
    public static final ProvidableCompositionLocal<ColorValue> local = ContentColors.LOCAL;

    /** The colour of a material3 colour token in a scheme (see ColorSchemeKt.fromToken). */
    public static long colorFor(ColorScheme scheme, kotlin.jvm.functions.Function1<androidx.compose.material3.ColorScheme, Long> token) {
        return ColorSchemeKt.fromToken(scheme, token);
    }

    /** The colour of a token in the composition's scheme. */
    public static long currentColorFor(kotlin.jvm.functions.Function1<androidx.compose.material3.ColorScheme, Long> token, androidx.compose.runtime.Composer composer) {
        return colorFor(composer.consume(colorScheme), token);
    }

    private LocalTheme() {
    }
}

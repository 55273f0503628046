package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** The theme's composition locals under the lowered code's names. */
public final class LocalTheme {
    /** The Material colour scheme (ColorSchemeKt.LocalColorScheme). */
    public static final ProvidableCompositionLocal<ColorValue> localColors = ColorSchemeKt.LocalColorScheme;

    private LocalTheme() {
    }
}

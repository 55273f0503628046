package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** The colour scheme local under another name of the lowered code (ColorSchemeKt holds it). */
public final class ColorSchemes {
    public static final ProvidableCompositionLocal<ColorValue> localColorScheme = ColorSchemeKt.LocalColorScheme;

    private ColorSchemes() {
    }
}

package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** The colour scheme local (ColorSchemeKt.LocalColorScheme) under another name of the lowered code. */
public final class ColorSchemeLocal {
    public static final ProvidableCompositionLocal<ColorValue> LOCAL = ColorSchemeKt.LocalColorScheme;
    public static final ProvidableCompositionLocal<ColorValue> local = LOCAL;

    private ColorSchemeLocal() {
    }
}

package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** The colour scheme local (ColorSchemeKt.LocalColorScheme) under another name of the lowered code. */
public final class ColorPaletteLocal {
    public static final ProvidableCompositionLocal<ColorValue> local = ColorSchemeKt.LocalColorScheme;

    private ColorPaletteLocal() {
    }
}

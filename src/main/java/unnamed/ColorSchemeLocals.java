package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** The colour scheme local (ColorSchemeKt.LocalColorScheme) under another name of the lowered code. */
public final class ColorSchemeLocals {
    public static final ProvidableCompositionLocal<ColorValue> localColorScheme = ColorSchemeKt.LocalColorScheme;
    public static final ProvidableCompositionLocal<ColorValue> LOCAL_COLOR_SCHEME = ColorSchemeKt.LocalColorScheme;
    public static final StaticLocal localScheme = new StaticLocal(ColorSchemeKt.LocalColorScheme);

    private ColorSchemeLocals() {
    }
}

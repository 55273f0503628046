package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** The colour scheme local (ColorSchemeKt.LocalColorScheme) under the tile code's name. */
public final class LocalTileColors {
    public static final ProvidableCompositionLocal<ColorValue> key = ColorSchemeKt.LocalColorScheme;

    private LocalTileColors() {
    }
}

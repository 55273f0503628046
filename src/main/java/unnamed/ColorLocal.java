package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** MaterialTheme's colour scheme local under another name of the lowered code, giving ThemeColors. */
public final class ColorLocal {
    public static final ProvidableCompositionLocal<ThemeColors> Current = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new ThemeColors(scope.getCurrentValue(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())));

    private ColorLocal() {
    }
}

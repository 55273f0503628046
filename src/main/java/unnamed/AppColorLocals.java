package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The detail tiles' colours (AppColors) as a local computed from MaterialTheme's colour scheme. */
public final class AppColorLocals {
    public static final ProvidableCompositionLocal<AppColors> localColors = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new AppColors(scope.getCurrentValue(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())));

    private AppColorLocals() {
    }
}

package unnamed;

import androidx.compose.runtime.CompositionLocalKt;

/** MaterialTheme's colour scheme local as the lowered code consumes it, giving the scheme as a ColorScheme. */
public final class LocalColorScheme {
    public static final LocalKey local = new LocalKey(CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new ColorScheme(scope.getCurrentValue(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()))));

    private LocalColorScheme() {
    }
}

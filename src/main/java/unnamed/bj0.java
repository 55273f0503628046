package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** material3's ColorSchemeKt under the second obfuscated build's name. */
public final class bj0 {
    /** LocalColorScheme, read as a vi0. */
    public static final ProvidableCompositionLocal<vi0> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new vi0(scope.getCurrentValue(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())));

    private bj0() {
    }
}

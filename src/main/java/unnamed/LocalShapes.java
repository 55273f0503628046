/*
 * Exposes MaterialTheme's shapes as a ThemeShapes composition local.
 */
package unnamed;

import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** MaterialTheme's shapes under the lowered code's name. */
public final class LocalShapes {
    /**
     * Each read without a provided value wraps the current material3 shapes in a new ThemeShapes.
     */
    public static final ProvidableCompositionLocal<ThemeShapes> SHAPES =
            CompositionLocalKt.compositionLocalWithComputedDefaultOf(scope -> new ThemeShapes(scope.getCurrentValue(ShapesKt.getLocalShapes())));

    private LocalShapes() {
    }
}

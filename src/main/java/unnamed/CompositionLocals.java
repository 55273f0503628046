/*
 * Holds two composition-local keys, read once at class load: the layout direction and the Android
 * Context. The composer's consume reads their current values from these keys.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;

/** ui's composition locals under the lowered code's names. */
public final class CompositionLocals {
    public static final ProvidableCompositionLocal<LayoutDirection> localLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
    /** LocalContext. */
    public static final ProvidableCompositionLocal<android.content.Context> b = androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext();

    private CompositionLocals() {
    }
}

/*
 * Calls the androidx.activity.compose BackHandler with the given enabled flag and back callback.
 */
package unnamed;

import androidx.activity.compose.ComponentActivityKt;
import kotlin.jvm.functions.Function0;

/** androidx.activity.compose's BackHandler under the lowered code's name. */
public final class BackHandlers {
    private BackHandlers() {
    }

    public static void backHandler(boolean enabled, Function0 onBack, int defaults, androidx.compose.runtime.Composer composer, int changed) {
        // The caller's changed bits are dropped and 0 is passed in their place, while defaults
        // goes through as BackHandler's default mask.
        ComponentActivityKt.BackHandler(enabled, onBack, composer, 0, defaults);
    }
}

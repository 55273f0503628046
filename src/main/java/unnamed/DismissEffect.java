package unnamed;

import androidx.activity.compose.ComponentActivityKt;
import kotlin.jvm.functions.Function0;

/** BackHandler as the lowered code attaches it: a back press dismisses. */
public final class DismissEffect {
    private DismissEffect() {
    }

    /** BackHandler(enabled, onBack); bit 0 of defaults leaves enabled at its default (true). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void attach(boolean enabled, Function0 onBack, int changed, androidx.compose.runtime.Composer composer, int defaults) {
        ComponentActivityKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }
}

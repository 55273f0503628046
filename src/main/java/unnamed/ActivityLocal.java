package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** androidx.activity.compose's LocalActivity under the lowered code's name. */
public final class ActivityLocal {
    public static final ProvidableCompositionLocal local = androidx.activity.compose.ComponentActivityKt.getLocalActivity();

    private ActivityLocal() {
    }
}

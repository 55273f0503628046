/*
 * Exposes the lifecycle owner composition local from androidx.lifecycle.compose.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** androidx.lifecycle.compose.LocalLifecycleOwnerKt: the LocalLifecycleOwner the host provides. */
public final class LocalLifecycleOwnerKt {
    /**
     * Read once at class initialisation; every reader gets that same local object.
     */
    public static final ProvidableCompositionLocal LocalLifecycleOwner =
            androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner();

    private LocalLifecycleOwnerKt() {
    }
}

package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** LocalContext under the lowered code's name (AndroidLocals holds it). */
public final class LocalContext {
    public static final ProvidableCompositionLocal local = AndroidLocals.LOCAL_CONTEXT;
    public static final ProvidableCompositionLocal context = AndroidLocals.LOCAL_CONTEXT;

    private LocalContext() {
    }
}

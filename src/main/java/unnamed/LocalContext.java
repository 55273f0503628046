package unnamed;

/** LocalContext under the lowered code's name (AndroidLocals holds the real local). */
public final class LocalContext {
    @SuppressWarnings("rawtypes")
    public static final androidx.compose.runtime.ProvidableCompositionLocal context = AndroidLocals.LOCAL_CONTEXT;

    private LocalContext() {
    }
}

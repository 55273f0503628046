package unnamed;

/** kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED under the lowered code's name. */
public final class CoroutineMarkers {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineMarkers() {
    }
}

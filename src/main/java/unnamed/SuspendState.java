package unnamed;

/** kotlin.coroutines.intrinsics' COROUTINE_SUSPENDED marker under the lowered code's name. */
public final class SuspendState {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendState() {
    }
}

package unnamed;

/** kotlin.coroutines.intrinsics.CoroutineSingletons under build B's name. */
public final class st0 {
    /** The marker a suspending call returns when it suspended. */
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private st0() {
    }
}

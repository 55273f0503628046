/*
 * Runs block as a coroutine: the constructor wraps it into an unintercepted continuation that
 * completes into this coroutine, and onStart resumes that continuation with Unit through its
 * interceptor.
 */
package unnamed;

public final class CoroutineRunner extends StandaloneCoroutine {
    public final Continuation continuation;

    public CoroutineRunner(CoroutineContext context, BinaryFunction block) {
        super(context, false);
        continuation = CommonFunctions.createCoroutineUnintercepted(this, this, block);
    }

    @Override
    public final void onStart() {
        try {
            Continuation continuation = this.continuation;
            try {
                ContinuationHelpers.resumeCancellableWith(CommonFunctions.intercepted(continuation), Unit.INSTANCE);
                return;
            } catch (Throwable e) {
                // A failure raised while dispatching is unwrapped from DispatchException, recorded
                // as this coroutine's failed result, then rethrown to the caller.
                Throwable cause = e;
                if (cause instanceof DispatchException) {
                    cause = ((DispatchException) cause).cause;
                }
                resumeWith(new StrategyFailure(cause));
                throw cause;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

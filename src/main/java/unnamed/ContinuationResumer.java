/*
 * Resumes a continuation with Unit whenever its job listener reports a failure, ignoring the
 * cause, and declares itself not cancellable.
 */
package unnamed;

public final class ContinuationResumer extends JobListener {
    public final ResumableContinuation continuation;

    public ContinuationResumer(ResumableContinuation continuation) {
        super();
        this.continuation = continuation;
    }

    @Override  // unnamed.JobListener
    public final boolean isCancellable() {
        return false;
    }

    @Override  // unnamed.JobListener
    public final void onFailure(Throwable cause) {
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}

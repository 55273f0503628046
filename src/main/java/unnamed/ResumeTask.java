/*
 * A delayed task that, when its time comes, resumes the stored continuation on the given
 * LoopDispatcher.
 */
package unnamed;

public final class ResumeTask extends DelayedTask {
    public final LoopDispatcher node;
    public final PendingContinuation continuation;

    public ResumeTask(LoopDispatcher node, long time, PendingContinuation continuation) {
        super(time);
        this.node = node;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        this.continuation.resumeOn(this.node);
    }

    @Override
    public final String toString() {
        // The string form is the base description followed by the continuation's string.
        return super.toString() + this.continuation;
    }
}

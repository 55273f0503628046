/*
 * Wraps a waiting continuation for a LockState, so that resuming it also clears the lock's owner
 * field. Most calls delegate to the wrapped continuation. tryResume and resumeWithCallback also
 * reset ownerUpdater to null and attach callbacks built from the lock state and this wrapper.
 */
package unnamed;

public final class StateBoundContinuation implements SuspendedContinuation, QueueWaiter {
    public final LockState state;
    public final PendingContinuation continuation;

    public StateBoundContinuation(LockState mutex, PendingContinuation continuation) {
        this.state = mutex;
        this.continuation = continuation;
    }

    @Override
    public final void registerCancellation(QueueSegment segment, int index) {
        this.continuation.registerCancellation(segment, index);
    }

    @Override
    public final ResumeToken tryResume(Object value, CancellationCallback onCancellation) {
        UnitValue unit = (UnitValue) value;
        LockState lockState = this.state;
        // The owner is cleared only when the continuation accepts the resume by returning a
        // non-null token. A failed attempt leaves the lock state untouched.
        ResumeToken token = this.continuation.tryResume(unit, new CallbackLambda(lockState, this));
        if (token != null) {
            LockState.ownerUpdater.set(lockState, null);
        }
        return token;
    }

    @Override
    public final CallContext getContext() {
        return this.continuation.context;
    }

    @Override
    public final void resumeWithCallback(Object value, CancellationCallback onCancellation) {
        // The owner is cleared before resuming. The passed onCancellation is ignored in favour of
        // a callback that wraps a release lambda bound to this lock state.
        LockState.ownerUpdater.set(this.state, null);
        BoundLambda release = new BoundLambda(this.state, this, (byte) 28);
        PendingContinuation pending = this.continuation;
        pending.resumeImpl(UnitValue.INSTANCE, pending.mode, new CallbackLambda(release, (byte) 4));
    }

    @Override
    public final void resumeWith(Object result) {
        this.continuation.resumeWith(result);
    }

    @Override
    public final boolean cancel(Throwable cause) {
        return this.continuation.cancel(cause);
    }

    @Override
    public final void completeResume(Object token) {
        this.continuation.completeResume(token);
    }
}

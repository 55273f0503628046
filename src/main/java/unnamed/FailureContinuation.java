/*
 * Handles a failure by handing the shared CompletionState on to the callback that follows this
 * one; if no callback takes it, the parent coordinator is completed with its final state.
 */
package unnamed;

public final class FailureContinuation extends FailureHandler {
    public final CallbackNode callback;
    public final CompletionState context;
    public final CompletionCoordinator parent;
    public final Object token;

    public FailureContinuation(CompletionCoordinator parent, CompletionState context, CallbackNode callback, Object token) {
        this.parent = parent;
        this.context = context;
        this.callback = callback;
        this.token = token;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onFailure(Throwable th) {
        CallbackNode callback = this.callback;
        CallbackNode next = CompletionCoordinator.nextCallback(callback);
        CompletionCoordinator parent = this.parent;
        CompletionState context = this.context;
        Object token = this.token;
        // A successful hand-off to the next callback ends the handling here.
        if (next != null && parent.tryHandOff(context, next, token)) {
            return;
        }
        // The callback chain is read a second time after the handlers are sealed with state 2; the
        // parent completes only when that second lookup also finds no callback that accepts.
        context.handlers.seal(new StateMarker(2), 2);
        CallbackNode retry = CompletionCoordinator.nextCallback(callback);
        if (retry == null || !parent.tryHandOff(context, retry, token)) {
            parent.complete(parent.finalState(context, token));
        }
    }
}

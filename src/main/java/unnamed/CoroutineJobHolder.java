/*
 * Ties a coroutine to a remember lifecycle. When remembered, it launches block in a scope built
 * from the parent context plus this holder. When forgotten or abandoned, it cancels the job and
 * clears it. The holder also acts as the exception handler in that scope: it first passes the
 * error to an ErrorHandler found in the failing context, then hands it to the parent context's
 * handler, or rethrows it when the parent has none.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CoroutineJobHolder implements RememberObserver, CoroutineExceptionHandler {

    public final BinaryFunction block;
    public final CoroutineContext parentContext;
    public final CoroutineScope scope;

    /**
     * Null until onRemembered runs, and reset to null by onForgotten and onAbandoned.
     */
    public JobHandle job;

    @Override
    public final void onRemembered() {
        // A second onRemembered without a forget in between cancels the earlier job before
        // launching the new one, so the holder tracks at most one job.
        if (this.job != null) {
            CancellationException e0 = new CancellationException("Old job was still running!");
            e0.initCause(null);
            Job current = this.job;
            current.cancel(e0);
        }
        BinaryFunction block = this.block;
        JobHandle launched = Coroutines.launch(this.scope, null, block, 3);
        this.job = launched;
    }

    @Override
    public final void onAbandoned() {
        if (this.job != null) {
            this.job.cancelWith(new Cancellation((byte) 1));
        }
        this.job = null;
    }

    @Override
    public final void onForgotten() {
        if (this.job != null) {
            this.job.cancelWith(new Cancellation((byte) 1));
        }
        this.job = null;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // The ErrorHandler is only notified, through a DeferredHandler; the exception still goes
        // on to the parent handler below.
        ErrorHandler errorHandler = (ErrorHandler) context.get(ErrorHandler.key);
        if (errorHandler != null) {
            ExceptionUtils.handle(exception, new DeferredHandler(errorHandler, this, (byte) 19));
        }
        // The lookup uses parentContext rather than this holder's scope context, because in the
        // scope context the exception-handler key is held by this holder itself.
        CoroutineExceptionHandler exceptionHandler = (CoroutineExceptionHandler) this.parentContext.get(CoroutineKeys.exceptionHandler);
        if (exceptionHandler == null) {
            throw rethrow(exception);
        } else {
            exceptionHandler.handleException(context, exception);
        }
    }

    @Override
    public final CoroutineKey getKey() {
        return CoroutineKeys.exceptionHandler;
    }

    @Override
    public final Object fold(BinaryFunction operation, Object initial) {
        // As a single context element, the holder applies operation exactly once, to initial and
        // itself.
        return operation.invoke(initial, this);
    }

    public CoroutineJobHolder(CoroutineContext parentContext, BinaryFunction block) {
        this.parentContext = parentContext;
        this.block = block;

        // Adding this holder to the context makes it the exception handler for every job launched
        // in scope.
        this.scope = PointUtils.scopeOf(parentContext.plus(this));
    }

    @Override
    public final CoroutineContext minusKey(CoroutineKey key) {
        return LoadCallback.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return LoadCallback.plus(this, context);
    }

    @Override
    public final CoroutineElement get(CoroutineKey key) {
        return LoadCallback.get(this, key);
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

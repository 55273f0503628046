/*
 * Job interface extending gt0; CacheOperationContinuation takes one such job out of a shared
 * AtomicReference and hands it to a new launch.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CoroutineJob extends gt0 {
    te0 attachChild(dw2 child);

    void cancelInternal(CancellationException cause);

    Object joinSuspend(pr0 continuation);

    CancellationException getCancellationException();

    t91 invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, m3 handler);

    t91 invokeOnCompletionHandler(c82 handler);

    boolean isActive();

    boolean start();
}

/*
 * Declares the hooks a running transfer calls to check for cancellation, to decide whether an
 * error is worth waiting out, and to wait before a retry. Default offers a factory for a control
 * that only cancels.
 */
package de.dalbevik.needafile.transfer;

import unnamed.UnitCallback;

public interface TransferControl {

    public static final Companion Default = Companion.INSTANCE;

    public static final class Companion {

        static final Companion INSTANCE = new Companion();


        // A control that never waits and stops once the callback reports cancellation.
        public final TransferControl cancellable(UnitCallback unitCallback) {
            return new CancellableTransferControl(unitCallback);
        }


        private Companion() {
        }
    }

    public static final class DefaultImpls {
    }


    /**
     * Receives the failure and a wait value. An implementation may throw instead of returning, as
     * the cancellable one always does.
     */
    void awaitRetry(Throwable th, long j);

    void checkpoint();

    default void onRunning() {
    }

    boolean shouldWaitFor(Throwable th);
}

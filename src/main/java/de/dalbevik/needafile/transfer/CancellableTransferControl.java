/*
 * Implements TransferControl for transfers that never wait out errors. awaitRetry rethrows any
 * failure it is given. checkpoint stops the transfer with a TransferCancelledException as soon as
 * the supplied callback returns true.
 */
package de.dalbevik.needafile.transfer;

import de.dalbevik.needafile.remote.TransferCancelledException;

import unnamed.UnitCallback;

public final class CancellableTransferControl implements TransferControl {

    /**
     * Invoked at every checkpoint. It must return a Boolean, since the result is cast before
     * unboxing.
     */
    final UnitCallback isCancelled;

    public CancellableTransferControl(UnitCallback unitCallback) {
        this.isCancelled = unitCallback;
    }

    @Override // de.dalbevik.needafile.transfer.TransferControl
    public void awaitRetry(Throwable th, long j) {
        // Rethrows the given failure unchanged, or a new TransferCancelledException when th is
        // null; j is ignored.
        throw sneakyThrow(th == null ? new TransferCancelledException() : th);
    }

    @Override // de.dalbevik.needafile.transfer.TransferControl
    public void checkpoint() {
        if (((Boolean) this.isCancelled.invoke()).booleanValue()) {
            throw sneakyThrow(new TransferCancelledException());
        }
    }

    @Override // de.dalbevik.needafile.transfer.TransferControl
    public void onRunning() {
        TransferControl.super.onRunning();
    }

    @Override // de.dalbevik.needafile.transfer.TransferControl
    public boolean shouldWaitFor(Throwable th) {
        // Returns false for every error.
        return false;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

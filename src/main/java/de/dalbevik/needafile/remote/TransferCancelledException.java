package de.dalbevik.needafile.remote;

import java.io.IOException;

/**
 * Raised when a running transfer is cancelled.
 */
public final class TransferCancelledException extends IOException {

    public static final int $stable = 8;

    public TransferCancelledException() {
        // Being an IOException, a cancel travels through ordinary I/O error paths; callers must
        // test for this type to tell it from failure.
        super("Transfer cancelled");
    }
}

/*
 * An IOException that marks a paused transfer, which isConnectionProblem never treats as
 * retryable.
 */
package de.dalbevik.needafile.transfer;

import java.io.IOException;

public final class TransferPausedException extends IOException {

    public static final int $stable = 8;

    public TransferPausedException() {
        super("Transfer paused");
    }
}

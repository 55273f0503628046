package de.dalbevik.needafile.archive;

import java.io.IOException;

/**
 * Signals that an extraction was cancelled.
 */
public final class CancelledExtractionException extends IOException {
    /**
     * An IOException, so it passes through I/O signatures and callers tell cancellation apart by
     * type.
     */
    public CancelledExtractionException() { super("Extraction cancelled"); }
}

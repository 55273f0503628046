package de.dalbevik.needafile.viewer.document;

import java.io.IOException;

/**
 * Thrown when the bytes of a document could not be read as a document.
 */
public final class DocumentUnreadableException extends IOException {
    /**
     * The exception then has no cause.
     */
    public DocumentUnreadableException() { this(null); }

    public DocumentUnreadableException(Throwable cause) {
        super(cause);
    }
}

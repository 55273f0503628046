/*
 * Signals a damaged document as an IOException that may carry the underlying cause.
 */
package de.dalbevik.needafile.viewer.document;

import java.io.IOException;

import unnamed.ConstructorMarker;

public final class DocumentDamagedException extends IOException {
    public static final int $stable = 8;

    /**
     * When bit 1 of the mask is set, the given cause is ignored and null is used instead.
     */
    public DocumentDamagedException(Throwable cause, int mask, ConstructorMarker marker) {
        this((mask & 1) != 0 ? null : cause);
    }

    public DocumentDamagedException(Throwable cause) {
        super(cause);
    }

    /**
     * Builds the exception without a cause by passing mask 1 to the defaulting constructor.
     */
    public DocumentDamagedException() {
        this(null, 1, null);
    }
}

/*
 * Wraps an output stream so that close only flushes, leaving the wrapped stream open for whoever
 * owns it.
 */
package de.dalbevik.needafile.vault;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class NonClosingOutputStream extends FilterOutputStream {

    public static final int $stable = 8;

    public NonClosingOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        this.out.write(b, off, len);
    }

    // Only flushes; the wrapped stream stays open.
    @Override
    public void close() throws IOException {
        flush();
    }
}

/*
 * Passes every write on to the wrapped stream.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** smbj's FileOutputStream. */
public final class RemoteOutputStream extends FilterOutputStream {
    RemoteOutputStream(OutputStream out) {
        super(out);
    }

    /**
     * Overridden so that a byte range goes to the underlying stream in one call;
     * FilterOutputStream's default writes it byte by byte.
     */
    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        out.write(buffer, offset, length);
    }
}

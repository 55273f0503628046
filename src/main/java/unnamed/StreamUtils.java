/*
 * Forwards readFully to BouncyCastle's Streams, which keeps reading until length bytes arrive or
 * the stream ends, and returns the count read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** BouncyCastle's Streams. */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static int readFully(InputStream stream, byte[] buffer, int offset, int length) throws IOException {
        return org.bouncycastle.util.io.Streams.readFully(stream, buffer, offset, length);
    }
}

/*
 * Seeks both ways over a stream that supports mark and reset. The constructor marks the start and
 * read adds bytes to position. seek skips forward, or rewinds to the mark and skips from zero.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** A stream that can seek: it marks its start and, to go back, resets to it and skips forward. */
public class SeekableInputStream {
    public final InputStream inputStream;
    public long position;

    public SeekableInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
        // The largest read limit asks the stream to keep its start reachable for reset however far
        // reading goes.
        inputStream.mark(Integer.MAX_VALUE);
    }

    public void seek(long target) throws IOException {
        // Backward seek, e.g. from 100 to 40: reset to the start, set position to 0, then skip 40.
        if (target < position) {
            inputStream.reset();
            inputStream.mark(Integer.MAX_VALUE);
            position = 0;
        }
        while (position < target) {
            long skipped = inputStream.skip(target - position);
            // A skip of zero or less would stop all progress, so it throws instead of looping.
            if (skipped <= 0) {
                throw new IOException("Cannot seek to " + target);
            }
            position += skipped;
        }
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = inputStream.read(buffer, offset, length);
        // A read of -1 at end of stream leaves position unchanged.
        if (read > 0) {
            position += read;
        }
        return read;
    }
}

/*
 * Adapts a SeekableInputStream to Android's MediaDataSource by keeping its own position, so readAt
 * seeks only when the requested offset differs from it. The size is reported as unknown (-1), and
 * close does nothing.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamMediaDataSource extends MediaDataSource {
    public long position;
    public final SeekableInputStream stream;

    public InputStreamMediaDataSource(SeekableInputStream stream) {
        this.stream = stream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        return -1L;
    }

    @Override
    public final int readAt(long offset, byte[] buffer, int bufferOffset, int length) {
        SeekableInputStream source = this.stream;
        InputStream delegate = source.inputStream;
        if (length == 0) {
            return 0;
        }
        try {
            if (offset < 0) {
                return -1;
            }
            long pos = this.position;
            if (pos != offset) {
                // A seek is made when the position is invalid (negative after a failure) or the
                // offset falls before position plus available bytes; with position 100 and 50
                // available, offset 120 seeks but offset 200 returns -1.
                if (pos < 0 || offset < pos + delegate.available()) {
                    source.seek(offset);
                    this.position = offset;
                } else {
                    return -1;
                }
            }
            // The read is capped at what available() reports, so it never asks for more bytes than
            // the stream says it can supply.
            int capacity = length;
            int available = delegate.available();
            if (capacity > available) {
                capacity = delegate.available();
            }
            int read = source.read(buffer, bufferOffset, capacity);
            if (read >= 0) {
                this.position += (long) read;
                return read;
            }
        } catch (IOException ignored) {
        }
        // An IOException or a negative read sets the position to -1, which forces a seek on the
        // next call.
        this.position = -1L;
        return -1;
    }
}

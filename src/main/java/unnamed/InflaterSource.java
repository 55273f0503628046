/*
 * Inflates bytes from a buffered zk4 source with java.util.zip.Inflater and appends the output to
 * a segment of an h60 sink. When the inflater needs input, z gives it the whole head segment of
 * the source. After each inflate it reports how many of those bytes were consumed, and heldBytes
 * tracks the rest. z returns the inflated count, or -1 once the inflater finishes or asks for a
 * dictionary; close ends the inflater before closing the source.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements lo5 {
    public final zk4 source;

    public final Inflater inflater;
    // Bytes of the source's head segment currently handed to the inflater.
    public int heldBytes;
    public boolean closed;

    public InflaterSource(zk4 source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public final z66 a() {
        return this.source.c.a();
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        // The closed flag makes repeated close calls do nothing, so the inflater is ended and the
        // source closed at most once.
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    @Override
    public final long z(long byteCount, h60 sink) {
        try {
            sink.getClass();
            // The loop repeats only when a pass produced nothing but more input can still be read;
            // negative counts skip it and reach the Util.e call below.
            while (byteCount >= 0) {
                if (!this.closed) {
                    zk4 bufferedSource = this.source;
                    Inflater inflater = this.inflater;
                    long bytesRead;
                    if (byteCount != 0) {
                        try {
                            ac5 segment = sink.E(1);
                            // Output stops at the 8192 boundary of the sink segment; e.g.
                            // byteCount 100000 with segment.c at 1000 gives toRead 7192.
                            int toRead = (int) Math.min(byteCount, (long) (8192 - segment.c));
                            // Input is refilled only after the inflater has used everything it was
                            // given, and only while the source's b() is false.
                            if (inflater.needsInput() && !bufferedSource.b()) {
                                ac5 head = bufferedSource.d.c;
                                head.getClass();
                                int start = head.b;
                                int length = head.c - start;
                                this.heldBytes = length;
                                inflater.setInput(head.a, start, length);
                            }
                            int inflated = inflater.inflate(segment.a, segment.c, toRead);
                            int held = this.heldBytes;
                            if (held != 0) {
                                // Consumed input is what was handed over minus what the inflater
                                // still holds; e.g. 500 held with 120 remaining passes 380 to
                                // bufferedSource.v and leaves heldBytes at 120.
                                int consumed = held - inflater.getRemaining();
                                this.heldBytes -= consumed;
                                bufferedSource.v(consumed);
                            }
                            if (inflated > 0) {
                                segment.c += inflated;
                                sink.d += (long) inflated;
                                bytesRead = (long) inflated;
                            } else {
                                // When nothing was inflated and the segment obtained from E(1) is
                                // still empty, sink.c is replaced by segment.a() and the segment
                                // is passed to dc5.a, so it is not left in place.
                                if (segment.b == segment.c) {
                                    sink.c = segment.a();
                                    dc5.a(segment);
                                }
                                bytesRead = 0;
                            }
                        } catch (DataFormatException data) {
                            // Malformed input surfaces as an IOException wrapping the
                            // DataFormatException.
                            throw new IOException(data);
                        }
                    } else {
                        bytesRead = 0;
                    }

                    if (bytesRead > 0) {
                        return bytesRead;
                    }
                    // Zero output from an unfinished inflater means more input is needed; if the
                    // source has none left, the stream ended early.
                    if (!inflater.finished() && !inflater.needsDictionary()) {
                        if (bufferedSource.b()) {
                            throw new EOFException("source exhausted prematurely");
                        }
                        continue;
                    }
                    // -1 marks the end of inflated data and is also returned when a preset
                    // dictionary is required.
                    return -1;
                }
                Util.v("closed");
                return 0;
            }
            Util.e(StringFormatter.i(byteCount, "byteCount < 0: "));
            return 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

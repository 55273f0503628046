/*
 * Request body backed by a slice of a byte array: contentLength reports the slice length, and
 * writeTo copies exactly that many bytes, starting at offset, into the sink's buffer.
 */
package unnamed;

import okhttp3.MediaType;
import okio.BufferedSink;
import okio.RealBufferedSink;

public final class ByteArrayRequestBody extends vr4 {
    public final MediaType contentType;
    public final int contentLength;

    public final byte[] content;
    public final int offset;

    /**
     * Note the order: contentLength comes before offset in the parameters.
     */
    public ByteArrayRequestBody(MediaType mediaType, byte[] content, int contentLength, int offset) {
        this.contentType = mediaType;
        this.contentLength = contentLength;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        RealBufferedSink realBufferedSink = (RealBufferedSink) sink;
        byte[] bytes = this.content;
        bytes.getClass();
        // A closed sink fails with "closed" instead of being written; otherwise the write is
        // followed by emitCompleteSegments() on the same sink.
        if (!realBufferedSink.closed) {
            realBufferedSink.bufferField.write(bytes, this.offset, this.contentLength);
            realBufferedSink.emitCompleteSegments();
        } else {
            Util.illegalState("closed");
        }
    }
}

/*
 * Request body backed by a slice of a byte array: contentLength reports the slice length, and
 * writeTo copies exactly that many bytes, starting at offset, into the sink's buffer.
 */
package unnamed;

public final class ByteArrayRequestBody extends vr4 {
    public final ji3 contentType;
    public final int contentLength;

    public final byte[] content;
    public final int offset;

    /**
     * Note the order: contentLength comes before offset in the parameters.
     */
    public ByteArrayRequestBody(ji3 mediaType, byte[] content, int contentLength, int offset) {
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
    public final ji3 contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(t60 sink) {
        yk4 realBufferedSink = (yk4) sink;
        byte[] bytes = this.content;
        bytes.getClass();
        // A sink whose e flag is set goes to Util.v instead of being written; otherwise the write
        // is followed by b() on the same sink.
        if (!realBufferedSink.e) {
            realBufferedSink.d.write(bytes, this.offset, this.contentLength);
            realBufferedSink.b();
        } else {
            Util.v("closed");
        }
    }
}

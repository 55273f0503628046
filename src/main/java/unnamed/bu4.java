package unnamed;

import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/** okhttp's RequestBody (R8 names), written to an [n70] sink. */
public abstract class bu4 {
    /** An empty body. */
    public static final bu4 EMPTY = au4.b("", null);

    public abstract MediaType contentType();

    public long contentLength() {
        return -1L;
    }

    public boolean isOneShot() {
        return false;
    }

    public abstract void writeTo(n70 sink) throws IOException;

    RequestBody toRequestBody() {
        bu4 body = this;
        return new RequestBody() {
            @Override public MediaType contentType() { return body.contentType(); }
            @Override public long contentLength() { return body.contentLength(); }
            @Override public boolean isOneShot() { return body.isOneShot(); }
            @Override public void writeTo(BufferedSink sink) throws IOException { body.writeTo(new n70(sink)); }
        };
    }
}

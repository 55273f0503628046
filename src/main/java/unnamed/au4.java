package unnamed;

import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** okhttp's RequestBody.Companion (R8 names): b is create(String, MediaType). */
public final class au4 {
    private au4() {
    }

    public static bu4 b(String content, MediaType type) {
        RequestBody real = RequestBody.create(content, type);
        return new bu4() {
            @Override public MediaType contentType() { return real.contentType(); }
            @Override public long contentLength() {
                try {
                    return real.contentLength();
                } catch (IOException e) {
                    return -1L;
                }
            }
            @Override public void writeTo(n70 sink) throws IOException { real.writeTo(sink.real); }
        };
    }
}

package unnamed;

import java.io.Closeable;
import java.io.InputStream;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/** okhttp's Response (R8 names): request c, message e, code f, headers h, body j, isSuccessful t. */
public final class kv4 implements Closeable {
    final Response real;
    public final tt4 c;
    public final String e;
    public final int f;
    public final Headers h;
    public final Body j;
    public final boolean t;

    kv4(Response real) {
        this.real = real;
        c = new tt4(real.request());
        e = real.message();
        f = real.code();
        h = new Headers(real.headers());
        j = real.body() == null ? null : new Body(real.body());
        t = real.isSuccessful();
    }

    @Override
    public void close() {
        real.close();
    }

    /** okhttp's Headers: a is get(name). */
    public static final class Headers {
        private final okhttp3.Headers real;

        Headers(okhttp3.Headers real) {
            this.real = real;
        }

        public String a(String name) {
            return real.get(name);
        }
    }

    /** okhttp's ResponseBody: e is source(). */
    public static final class Body {
        private final ResponseBody real;

        Body(ResponseBody real) {
            this.real = real;
        }

        public Source e() {
            return new Source(real.source());
        }
    }

    /** okio's BufferedSource: D is inputStream(). */
    public static final class Source {
        private final BufferedSource real;

        Source(BufferedSource real) {
            this.real = real;
        }

        public InputStream D() {
            return real.inputStream();
        }
    }
}

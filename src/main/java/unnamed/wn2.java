package unnamed;

import java.util.List;
import okhttp3.HttpUrl;

/** okhttp's HttpUrl (R8 names): host, port, path segments and the whole URL as fields. */
public final class wn2 {
    final HttpUrl real;
    public final String d;
    public final int e;
    public final List<String> f;
    public final String i;

    wn2(HttpUrl real) {
        this.real = real;
        d = real.host();
        e = real.port();
        f = real.pathSegments();
        i = real.toString();
    }

    /** newBuilder(). */
    public l91 f() {
        return new l91(real.newBuilder());
    }
}

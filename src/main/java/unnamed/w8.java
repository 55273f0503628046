package unnamed;

import okhttp3.Request;

/** okhttp's Request.Builder (R8 names; the byte picks the merged class's role); the URL is field c. */
public final class w8 {
    final Request.Builder real;
    public wn2 c;

    public w8(byte kind) {
        this(new Request.Builder());
    }

    w8(Request.Builder real) {
        this.real = real;
    }

    /** header(name, value). */
    public void v(String name, String value) {
        real.header(name, value);
    }

    /** method(method, body). */
    public void x(String method, bu4 body) {
        real.method(method, body == null ? null : body.toRequestBody());
    }
}

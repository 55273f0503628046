package unnamed;

import okhttp3.Request;

/** okhttp's Request (R8 names): its URL as field a, newBuilder() as a(). */
public final class tt4 {
    final Request real;
    public final wn2 a;

    public tt4(w8 builder) {
        this(builder.real.url(builder.c.real).build());
    }

    tt4(Request real) {
        this.real = real;
        a = new wn2(real.url());
    }

    public w8 a() {
        w8 builder = new w8(real.newBuilder());
        builder.c = a;
        return builder;
    }
}

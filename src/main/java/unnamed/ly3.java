package unnamed;

import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

/** okhttp's OkHttpClient (R8 names), built from a [ky3]; its connection pool is field A. */
public final class ly3 {
    final OkHttpClient real;
    public final Pool A;

    public ly3(ky3 builder) {
        OkHttpClient.Builder b = new OkHttpClient.Builder()
            .connectTimeout(builder.o, TimeUnit.MILLISECONDS)
            .readTimeout(builder.p, TimeUnit.MILLISECONDS)
            .writeTimeout(builder.q, TimeUnit.MILLISECONDS)
            .followRedirects(builder.f);
        // okhttp derives the chain cleaner (builder.n) from the trust manager itself.
        if (builder.h != null && builder.i != null) b.sslSocketFactory(builder.h, builder.i);
        if (builder.l != null) b.hostnameVerifier(builder.l);
        for (ov2 interceptor : builder.c) {
            b.addInterceptor(chain -> interceptor.intercept(new tn4(chain)).real);
        }
        real = b.build();
        A = new Pool(real.connectionPool());
    }

    /** okhttp's ConnectionPool: d is its RealConnectionPool. */
    public static final class Pool {
        public final ln4 d;

        Pool(okhttp3.ConnectionPool pool) {
            d = new ln4(pool.getDelegate$okhttp());
        }
    }
}

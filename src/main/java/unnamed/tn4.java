package unnamed;

import java.io.IOException;
import okhttp3.Interceptor;

/** okhttp's RealInterceptorChain (R8 names): its request as field e. */
public final class tn4 implements nv2 {
    private final Interceptor.Chain real;
    public final tt4 e;

    tn4(Interceptor.Chain real) {
        this.real = real;
        e = new tt4(real.request());
    }

    @Override
    public kv4 b(tt4 request) throws IOException {
        return new kv4(real.proceed(request.real));
    }
}

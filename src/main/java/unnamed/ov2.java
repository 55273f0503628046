package unnamed;

import java.io.IOException;

/** okhttp's Interceptor (R8 names). */
public interface ov2 {
    kv4 intercept(nv2 chain) throws IOException;
}

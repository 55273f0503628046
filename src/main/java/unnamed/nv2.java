package unnamed;

import java.io.IOException;

/** okhttp's Interceptor.Chain (R8 names): b is proceed. */
public interface nv2 {
    kv4 b(tt4 request) throws IOException;
}

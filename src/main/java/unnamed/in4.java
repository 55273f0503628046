package unnamed;

import java.io.IOException;

/** okhttp's RealCall (R8 names): c is execute(). */
public final class in4 {
    private final okhttp3.Call real;

    public in4(ly3 client, tt4 request) {
        real = client.real.newCall(request.real);
    }

    public kv4 c() throws IOException {
        return new kv4(real.execute());
    }
}

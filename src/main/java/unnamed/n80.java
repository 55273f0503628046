package unnamed;

import okio.ByteString;

/** okio's ByteString (R8 names): a is base64(). */
public final class n80 {
    private final ByteString real;

    public n80(byte[] data) {
        real = ByteString.of(data);
    }

    public String a() {
        return real.base64();
    }
}

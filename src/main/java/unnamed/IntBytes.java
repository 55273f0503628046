package unnamed;

/** BouncyCastle's Pack: an int as four big-endian bytes. */
public final class IntBytes {
    private IntBytes() {
    }

    public static byte[] toBytes(int value) {
        return org.bouncycastle.util.Pack.intToBigEndian(value);
    }
}

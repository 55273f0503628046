package unnamed;

/** Little-endian loads of 3 and 4 bytes into a long, as Ed25519's scalar reduction reads its input. */
public final class ByteLoader {
    private ByteLoader() {
    }

    public static long load3(int offset, byte[] bytes) {
        return (bytes[offset] & 0xffL) | (bytes[offset + 1] & 0xffL) << 8 | (bytes[offset + 2] & 0xffL) << 16;
    }

    public static long load4(int offset, byte[] bytes) {
        return load3(offset, bytes) | (bytes[offset + 3] & 0xffL) << 24;
    }
}

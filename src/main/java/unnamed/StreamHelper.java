package unnamed;

/** zip4j's RawIO, the little-endian helper its split stream keeps. */
public final class StreamHelper {
    public final byte kind;

    public StreamHelper(byte kind) {
        this.kind = kind;
    }
}

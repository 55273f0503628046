package unnamed;

import java.io.Serializable;

/** An immutable run of bytes; EMPTY holds none. */
public final class ImmutableBytes implements Serializable {
    public static final ImmutableBytes EMPTY = new ImmutableBytes(new byte[0]);

    private final byte[] bytes;

    public ImmutableBytes(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}

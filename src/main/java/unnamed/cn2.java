package unnamed;

import java.util.Objects;

/** Build B's merged class: a shared byte table (readers only touch it) and the range check of array reads. */
public final class cn2 {
    public static final byte[] a = new byte[0];

    private cn2() {
    }

    /** Fails with IndexOutOfBoundsException unless offset and length lie within an array of the given size. */
    public static void a(int offset, int length, int size) {
        Objects.checkFromIndexSize(offset, length, size);
    }
}

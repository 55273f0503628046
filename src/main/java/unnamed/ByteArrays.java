package unnamed;

/** Stands for kotlin.collections.ArraysKt's byte array members. */
public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] copyOfRange(byte[] array, int from, int to) {
        return kotlin.collections.ArraysKt.copyOfRange(array, from, to);
    }

    /** Arrays.clone: a copy of the array, or null for null. */
    public static byte[] copy(byte[] array) {
        return array == null ? null : array.clone();
    }
}

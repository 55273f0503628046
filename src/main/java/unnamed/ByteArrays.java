package unnamed;

/** Stands for kotlin.collections.ArraysKt's byte array members. */
public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] copyOfRange(byte[] array, int from, int to) {
        return kotlin.collections.ArraysKt.copyOfRange(array, from, to);
    }

    /** BouncyCastle's Arrays.clone: a copy, or null for null. */
    public static byte[] copy(byte[] array) {
        return org.bouncycastle.util.Arrays.clone(array);
    }
}

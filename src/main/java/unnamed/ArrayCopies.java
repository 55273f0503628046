package unnamed;

/** BouncyCastle's Arrays.clone under the lowered code's name. */
public final class ArrayCopies {
    private ArrayCopies() {
    }

    public static byte[] copyOf(byte[] array) {
        return org.bouncycastle.util.Arrays.clone(array);
    }
}

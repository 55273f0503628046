package unnamed;

/** Stands for org.bouncycastle.util.Arrays (R8 names). */
public final class n84 {
    private n84() {
    }

    public static byte[] n(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }
}

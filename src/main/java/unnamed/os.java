package unnamed;

/** Stands for org.bouncycastle.util.Arrays's clearing member (R8 names). */
public final class os {
    private os() {
    }

    public static void g0(byte[] data) {
        org.bouncycastle.util.Arrays.fill(data, (byte) 0);
    }
}

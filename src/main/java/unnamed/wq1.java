package unnamed;

/** Stands for BouncyCastle's outlined argument and state checks (R8 names). */
public final class wq1 {
    private wq1() {
    }

    public static void t(String message) {
        throw new IllegalStateException(message);
    }

    public static void v(String message) {
        throw new IllegalArgumentException(message);
    }
}

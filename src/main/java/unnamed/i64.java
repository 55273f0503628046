package unnamed;

/** Outlined throws under build B's name. */
public final class i64 {
    private i64() {
    }

    /** A write that failed: IllegalStateException with the cause's message. */
    public static void n(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /** A failed require() without a message. */
    public static void c() {
        throw new IllegalArgumentException("Failed requirement.");
    }
}

package unnamed;

/** Outlined throws under build B's name. */
public final class de2 {
    private de2() {
    }

    /** What maxOf and first throw on an empty collection. */
    public static void p() {
        throw new java.util.NoSuchElementException();
    }

    /** A write that failed: IllegalStateException with the cause's message. */
    public static void n(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }
}

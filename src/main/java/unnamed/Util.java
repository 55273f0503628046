package unnamed;

/** R8's outlined throws under the lowered code's name; each member throws what its callers stand for. */
public final class Util {
    private Util() {
    }

    /** A failed require(). */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed check(). */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A failure that the caller logs and goes on. */
    public static void logMessage(String message) {
        java.util.logging.Logger.getLogger("unnamed").warning(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A caught failure that is logged with its cause, and the caller goes on. */
    public static void logException(String message, Throwable e) {
        java.util.logging.Logger.getLogger("unnamed").log(java.util.logging.Level.WARNING, message, e);
    }

    /** A failed require() with its message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}

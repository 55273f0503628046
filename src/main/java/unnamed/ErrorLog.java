package unnamed;

/** Logs a caught failure with its cause, and the caller goes on. */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void report(String message, Throwable e) {
        Util.logException(message, e);
    }
}

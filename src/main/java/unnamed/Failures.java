package unnamed;

/** R8-outlined throw helpers. */
public final class Failures {
    private Failures() {
    }

    /** Kotlin's error(message). */
    public static void noWhenBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void fail(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    /** ContextCompat.registerReceiver's missing-permission failure. */
    public static void raise(String message) {
        throw new RuntimeException(message);
    }

    /** An outlined throw of IllegalStateException with its cause. */
    public static void raise(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }
}

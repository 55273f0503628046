/*
 * Forwards to Kotlin's closeFinally, which closes the resource and adds any close failure to the
 * given cause as a suppressed exception.
 */
package unnamed;

/** Stands for kotlin.jdk7.AutoCloseableKt. */
public final class AutoCloseables {
    private AutoCloseables() {
    }

    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        kotlin.jdk7.AutoCloseableKt.closeFinally(closeable, cause);
    }
}

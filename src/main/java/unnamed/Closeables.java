/*
 * One static method that passes the resource and its cause, unchanged, to Kotlin's closeFinally.
 */
package unnamed;

import java.io.Closeable;

/** Stands for kotlin.io.CloseableKt.closeFinally. */
public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}

/*
 * Forwards closeFinally to Kotlin's standard library; the private constructor keeps this static
 * holder from being created.
 */
package unnamed;

import java.io.Closeable;

/** Stands for kotlin.io.CloseableKt. */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}

package unnamed;

import java.io.Closeable;

/** Stands for kotlin.io.CloseableKt (build B): closeFinally. */
public final class ig2 {
    private ig2() {
    }

    public static void n(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}

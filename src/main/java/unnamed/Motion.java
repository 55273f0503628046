package unnamed;

import java.io.Closeable;

/** Outlined library calls of the app's code. */
public final class Motion {
    private Motion() {}

    /** kotlin.io.closeFinally: closes after an error, keeping that error as the primary one. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** The same, under the name the viewers call it by. */
    public static void closeAfterError(Closeable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }
}

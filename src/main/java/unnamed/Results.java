package unnamed;

import java.io.IOException;

/** Wraps a failure of an update stream as the IOException the stream reports. */
public final class Results {
    private Results() {
    }

    public static IOException wrapException(String message, Throwable cause) {
        return new IOException(message, cause);
    }
}

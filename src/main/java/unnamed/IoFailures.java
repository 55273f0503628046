package unnamed;

import java.io.IOException;

/** Throws an IOException with the given message. */
public final class IoFailures {
    private IoFailures() {}

    public static void raise(String message) {
        throw Sneaky.<RuntimeException>raise(new IOException(message));
    }
}

package unnamed;

import java.io.EOFException;

/** The app's outlined throws for streams that end too early. */
public final class StreamErrors {
    private StreamErrors() {
    }

    public static void prematureEnd() throws EOFException {
        throw new EOFException("Unexpected end of stream");
    }
}

package unnamed;

import java.io.IOException;

/** The checked failure that ThrowHelper.throwDataError raises for unreadable encoded data. */
public class InvalidDataException extends IOException {
    public InvalidDataException(String message) {
        super(message);
    }
}

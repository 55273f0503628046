package unnamed;

/** Thrown when a Writer cannot write its request. */
public class WriteException extends Exception {
    public WriteException(String message, Throwable cause) {
        super(message, cause);
    }
}

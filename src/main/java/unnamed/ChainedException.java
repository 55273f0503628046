package unnamed;

/** An unchecked exception with a message and its cause (EasingFunctions.throwWithCause). */
public class ChainedException extends RuntimeException {
    public ChainedException(String message, Throwable cause) {
        super(message, cause);
    }
}

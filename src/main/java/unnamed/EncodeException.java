package unnamed;

/** Thrown when an EncodableMessage cannot write itself. */
public class EncodeException extends Exception {
    public EncodeException(String message) {
        super(message);
    }
}

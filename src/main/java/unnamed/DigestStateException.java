package unnamed;

/** Thrown by ByteDigest.restore when a captured digest state is rejected. */
public class DigestStateException extends Exception {
    public DigestStateException(String message) {
        super(message);
    }
}

package unnamed;

/** A server refused the credentials (the lowered code's name; thrown where a login is refused). */
public class AuthFailedException extends java.io.IOException {
    public AuthFailedException(String message) {
        super(message);
    }
}

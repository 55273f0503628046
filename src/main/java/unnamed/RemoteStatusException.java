package unnamed;

/** A server answered with an NT status code (the lowered code's name for an SMB API error). */
public class RemoteStatusException extends RuntimeException {
    public final long code;

    public RemoteStatusException(long code, String message) {
        super(message);
        this.code = code;
    }
}

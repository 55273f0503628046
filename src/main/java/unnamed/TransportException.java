package unnamed;

/** smbj's TransportException: the connection broke. */
public class TransportException extends com.hierynomus.protocol.transport.TransportException {
    public TransportException(Throwable cause) {
        super(cause);
    }
}

/*
 * Runtime exception for SMB failures, built from a message, a cause or both; the two-argument form
 * is package-private.
 */
package unnamed;

/** smbj's SMBRuntimeException. */
public class SmbRuntimeException extends RuntimeException {
    public SmbRuntimeException(String message) {
        super(message);
    }

    public SmbRuntimeException(Throwable cause) {
        super(cause);
    }

    SmbRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}

package unnamed;

import com.hierynomus.mssmb2.SMBApiException;

/** smbj's SMBApiException: a request answered with a failing NT status. */
public final class SmbStatusException extends SmbResponseException {
    public final long statusCode;

    SmbStatusException(long statusCode, String message, Throwable cause) {
        super(statusCode, message, cause);
        this.statusCode = statusCode;
    }

    /**
     * smbj's own failures under the app's names: a failing status as SmbStatusException, a broken
     * connection as TransportException; anything else stays as it is.
     */
    public static RuntimeException convert(Throwable failure) {
        if (failure instanceof SMBApiException) {
            SMBApiException api = (SMBApiException) failure;
            return new SmbStatusException(api.getStatusCode(), api.getMessage(), api);
        }
        for (Throwable cause = failure; cause != null; cause = cause.getCause()) {
            if (cause instanceof com.hierynomus.protocol.transport.TransportException && !(cause instanceof TransportException)) {
                return new SmbRuntimeException(new TransportException(cause));
            }
        }
        return failure instanceof RuntimeException ? (RuntimeException) failure : new SmbRuntimeException(failure);
    }
}

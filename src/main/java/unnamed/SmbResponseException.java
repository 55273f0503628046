package unnamed;

/** smbj's failing response (SMBApiException) as ResumableCopyKt tests it: the NT status it carries. */
public class SmbResponseException extends SmbRuntimeException {
    public final long status;

    SmbResponseException(long status, String message, Throwable cause) {
        super(message, cause);
        this.status = status;
    }
}

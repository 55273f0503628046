package unnamed;

import com.hierynomus.mserref.NtStatus;

/** smbj's status handlers: an IOCTL on a pipe may leave more of the answer to read. */
public final class StatusHandlers {
    public static final StatusHandler IOCTL_HANDLER = StatusHandler.successOr(NtStatus.STATUS_BUFFER_OVERFLOW);

    private StatusHandlers() {
    }
}

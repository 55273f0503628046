package unnamed;

/** smbj's StatusHandler: which NT status codes count as success. */
public interface StatusHandler {
    boolean matches(long statusCode);

    /** Success and the given statuses. */
    static StatusHandler successOr(com.hierynomus.mserref.NtStatus... statuses) {
        return code -> {
            if (code == com.hierynomus.mserref.NtStatus.STATUS_SUCCESS.getValue()) return true;
            for (com.hierynomus.mserref.NtStatus status : statuses) {
                if (status.getValue() == code) return true;
            }
            return false;
        };
    }
}

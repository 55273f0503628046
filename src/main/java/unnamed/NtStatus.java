package unnamed;

/** smbj's NtStatus, the statuses the app tells apart. */
public enum NtStatus {
    STATUS_ACCESS_DENIED, STATUS_LOGON_FAILURE, STATUS_NETWORK_NAME_DELETED, STATUS_NETWORK_SESSION_EXPIRED,
    STATUS_OBJECT_NAME_COLLISION, STATUS_USER_SESSION_DELETED;

    /** The status with this code, or null for one the app does not name. */
    public static NtStatus valueOf(long code) {
        for (NtStatus status : values()) {
            if (com.hierynomus.mserref.NtStatus.valueOf(status.name()).getValue() == code) return status;
        }
        return null;
    }
}

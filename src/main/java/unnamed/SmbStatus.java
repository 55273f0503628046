package unnamed;

/** smbj's NtStatus under the name ResumableCopyKt uses, the statuses it tells apart. */
public enum SmbStatus {
    STATUS_NETWORK_NAME_DELETED, STATUS_NETWORK_SESSION_EXPIRED, STATUS_USER_SESSION_DELETED;

    /** The status with this code, or null for one the app does not name here. */
    public static SmbStatus fromValue(long code) {
        for (SmbStatus status : values()) {
            if (com.hierynomus.mserref.NtStatus.valueOf(status.name()).getValue() == code) return status;
        }
        return null;
    }
}

/*
 * Mirrors each NtStatus with one instance, kept in an array indexed by ordinal so that values()
 * returns them in NtStatus order.
 */
package unnamed;

import com.hierynomus.mserref.NtStatus;

/** Stands for smbj's NtStatus: the statuses in its order, found by their code. */
public final class RemoteStatus {
    private static final RemoteStatus[] VALUES = new RemoteStatus[NtStatus.values().length];

    static {
        for (NtStatus status : NtStatus.values()) VALUES[status.ordinal()] = new RemoteStatus(status);
    }

    private final NtStatus status;

    private RemoteStatus(NtStatus status) {
        this.status = status;
    }

    public static RemoteStatus[] values() {
        // Returns a clone, so callers cannot replace entries in the shared table.
        return VALUES.clone();
    }

    /**
     * Linear search that returns the first status whose value equals code, or null if none does.
     */
    public static RemoteStatus fromCode(long code) {
        for (RemoteStatus value : VALUES) if (value.status.getValue() == code) return value;
        return null;
    }

    public int ordinal() {
        return status.ordinal();
    }
}

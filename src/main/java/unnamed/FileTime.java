/*
 * Stores smbj's raw tick count; real() builds a new smbj FileTime from it on every call.
 */
package unnamed;

/** smbj's FileTime: 100 ns ticks since 1601. */
public final class FileTime {
    public final long ticks;

    public FileTime(long ticks) {
        this.ticks = ticks;
    }

    com.hierynomus.msdtyp.FileTime real() {
        return new com.hierynomus.msdtyp.FileTime(ticks);
    }
}

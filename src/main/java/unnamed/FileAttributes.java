/*
 * Wraps an sshj SFTP FileAttributes and copies its mode, size and mtime into final fields once, at
 * construction. The public constructor builds the library object from raw values and passes
 * FileMode as its mask; real() hands that same library object back.
 */
package unnamed;

import java.util.Map;

/** sshj's FileAttributes: mode, size and times of a remote entry. */
public final class FileAttributes {
    private final net.schmizz.sshj.sftp.FileAttributes real;
    public final FileMode mode;
    public final long size;
    public final long mtime;

    public FileAttributes(int mask, long size, int uid, int gid, FileMode mode, long atime, long mtime, Map<String, String> extended) {
        this(new net.schmizz.sshj.sftp.FileAttributes(mask, size, uid, gid, new net.schmizz.sshj.sftp.FileMode(mode.mask), atime, mtime, extended));
    }

    FileAttributes(net.schmizz.sshj.sftp.FileAttributes real) {
        this.real = real;
        this.mode = new FileMode(real.getMode());
        this.size = real.getSize();
        this.mtime = real.getMtime();
    }

    net.schmizz.sshj.sftp.FileAttributes real() {
        return real;
    }
}

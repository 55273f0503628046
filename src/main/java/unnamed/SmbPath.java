/*
 * Wraps smbj's SmbPath. The public constructor resolves a path under a parent's, and toString
 * gives smbj's text form.
 */
package unnamed;

/** smbj's SmbPath. */
public final class SmbPath {
    final com.hierynomus.smbj.common.SmbPath real;

    SmbPath(com.hierynomus.smbj.common.SmbPath real) {
        this.real = real;
    }

    public SmbPath(SmbPath parent, String path) {
        this(new com.hierynomus.smbj.common.SmbPath(parent.real, path));
    }

    @Override
    public String toString() {
        return real.toString();
    }
}

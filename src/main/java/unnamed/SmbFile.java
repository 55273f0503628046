/*
 * Wraps an smbj share File, keeping it typed so streams open directly. Writes go through
 * RemoteOutputStream, optionally appending; reads use the raw input stream.
 */
package unnamed;

import java.io.InputStream;

/** smbj's File. */
public final class SmbFile extends DiskEntry {
    private final com.hierynomus.smbj.share.File file;

    SmbFile(DiskShare share, com.hierynomus.smbj.share.File real) {
        super(share, real);
        file = real;
    }

    public RemoteOutputStream openOutputStream(boolean append) {
        return new RemoteOutputStream(file.getOutputStream(append));
    }

    InputStream inputStream() {
        return file.getInputStream();
    }
}

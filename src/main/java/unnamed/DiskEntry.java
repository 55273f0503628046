/*
 * Wraps an open smbj file or folder handle. It keeps the handle for information queries and close,
 * and gives the Open base the handle's file id and the share's path. Every smbj failure is
 * rethrown through SmbStatusException.convert.
 */
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileAllInformation;
import com.hierynomus.msfscc.fileinformation.FileBasicInformation;

/** smbj's DiskEntry: an open file or folder. */
public class DiskEntry extends Open {
    final com.hierynomus.smbj.share.DiskEntry real;

    DiskEntry(DiskShare share, com.hierynomus.smbj.share.DiskEntry real) {
        super(share, new FileId(real.getFileId()), share.smbPath);
        this.real = real;
    }

    static DiskEntry of(DiskShare share, com.hierynomus.smbj.share.DiskEntry real) {
        // Files get the SmbFile subclass so callers such as DiskShare.openFile can cast the
        // result; folders stay a plain DiskEntry.
        return real instanceof com.hierynomus.smbj.share.File ? new SmbFile(share, (com.hierynomus.smbj.share.File) real) : new DiskEntry(share, real);
    }

    /** BasicInformation or AllInformation of the entry. */
    public FileInformation getFileInformation(Class<? extends FileInformation> type) {
        try {
            // Any type other than BasicInformation.class, not only AllInformation, gets the full
            // record.
            if (type == BasicInformation.class) return new BasicInformation(real.getFileInformation(FileBasicInformation.class));
            return new AllInformation(real.getFileInformation(FileAllInformation.class));
        } catch (Exception e) {
            throw SmbStatusException.convert(e);
        }
    }

    @Override
    public void close() {
        try {
            real.close();
        } catch (Exception e) {
            throw SmbStatusException.convert(e);
        }
    }
}

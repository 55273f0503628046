/*
 * Copies one smbj directory-listing record into final fields at construction. The name goes to the
 * base class, and the write time is rebuilt as a FileTime from its Windows timestamp.
 */
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation;

/** smbj's FileIdBothDirectoryInformation. */
public final class DirectoryEntry extends DirectoryEntryBase {
    public final long fileAttributes;
    public final long endOfFile;
    public final FileTime lastWriteTime;

    DirectoryEntry(FileIdBothDirectoryInformation real) {
        super(real.getFileName());
        fileAttributes = real.getFileAttributes();
        endOfFile = real.getEndOfFile();
        lastWriteTime = new FileTime(real.getLastWriteTime().getWindowsTimeStamp());
    }
}

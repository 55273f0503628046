/*
 * Mirrors smbj's FileBasicInformation as four file times plus attribute bits, converting in both
 * directions through Windows timestamps.
 */
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileBasicInformation;
import com.hierynomus.msfscc.fileinformation.FileSettableInformation;

/** smbj's FileBasicInformation. */
public final class BasicInformation extends FileInformation {
    /** Leaves a time as it is. */
    public static final FileTime DONT_SET = new FileTime(FileBasicInformation.DONT_SET.getWindowsTimeStamp());

    private final FileTime creationTime, lastAccessTime, lastWriteTime, changeTime;
    public final long fileAttributes;

    public BasicInformation(FileTime creationTime, FileTime lastAccessTime, FileTime lastWriteTime, FileTime changeTime, long fileAttributes) {
        this.creationTime = creationTime;
        this.lastAccessTime = lastAccessTime;
        this.lastWriteTime = lastWriteTime;
        this.changeTime = changeTime;
        this.fileAttributes = fileAttributes;
    }

    /**
     * Copies an smbj record by reading each time's Windows timestamp into a new FileTime, so this
     * instance shares no smbj time objects with the source.
     */
    BasicInformation(FileBasicInformation real) {
        this(new FileTime(real.getCreationTime().getWindowsTimeStamp()), new FileTime(real.getLastAccessTime().getWindowsTimeStamp()),
            new FileTime(real.getLastWriteTime().getWindowsTimeStamp()), new FileTime(real.getChangeTime().getWindowsTimeStamp()),
            real.getFileAttributes());
    }

    @Override
    FileSettableInformation settable() {
        // Builds a new FileBasicInformation on every call. Each stored time is turned back into an
        // smbj time through real(), and the attribute bits pass through unchanged.
        return new FileBasicInformation(creationTime.real(), lastAccessTime.real(), lastWriteTime.real(), changeTime.real(), fileAttributes);
    }
}

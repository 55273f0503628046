package unnamed;

import com.hierynomus.msfscc.fileinformation.FileSettableInformation;

/** smbj's file information classes. */
public abstract class FileInformation {
    /** The real information to set, for those that can be set. */
    FileSettableInformation settable() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
}

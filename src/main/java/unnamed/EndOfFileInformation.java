/*
 * Carries a file's new end-of-file offset and turns it into smbj's settable
 * FileEndOfFileInformation when asked.
 */
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileEndOfFileInformation;
import com.hierynomus.msfscc.fileinformation.FileSettableInformation;

/** smbj's FileEndOfFileInformation. */
public final class EndOfFileInformation extends FileInformation {
    public long endOfFile;

    @Override
    FileSettableInformation settable() {
        // A new object is built on each call, so changes to endOfFile show from the next call on.
        return new FileEndOfFileInformation(endOfFile);
    }
}

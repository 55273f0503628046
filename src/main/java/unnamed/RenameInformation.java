/*
 * Supplies smbj with rename information for a new path; settable builds a fresh
 * FileRenameInformation on each call.
 */
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileRenameInformation;
import com.hierynomus.msfscc.fileinformation.FileSettableInformation;

/** smbj's FileRenameInformation, not replacing an existing target. */
public final class RenameInformation extends FileInformation {
    private final String newPath;

    public RenameInformation(String newPath) {
        this.newPath = newPath;
    }

    @Override
    FileSettableInformation settable() {
        // false turns replaceIfExists off, so an existing target is not overwritten.
        return new FileRenameInformation(false, 0L, newPath);
    }
}

/*
 * settable always yields a FileDispositionInformation set to true, which
 * DiskShare.setFileInformation sends for the given file id.
 */
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileDispositionInformation;
import com.hierynomus.msfscc.fileinformation.FileSettableInformation;

/** smbj's FileDispositionInformation: delete on close. */
public final class DispositionInformation extends FileInformation {
    @Override
    FileSettableInformation settable() {
        return new FileDispositionInformation(true);
    }
}

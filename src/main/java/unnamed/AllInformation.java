/*
 * Copies only the end-of-file value out of smbj's full file information into a small nested holder
 * at construction.
 */
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileAllInformation;

/** smbj's FileAllInformation: its standard part. */
public final class AllInformation extends FileInformation {
    public final Standard standardInformation;

    AllInformation(FileAllInformation real) {
        // The long is read once, so later changes to the smbj object are not seen here.
        standardInformation = new Standard(real.getStandardInformation().getEndOfFile());
    }

    /** smbj's FileStandardInformation. */
    public static final class Standard {
        public final long endOfFile;

        Standard(long endOfFile) {
            this.endOfFile = endOfFile;
        }
    }
}

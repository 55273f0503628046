/*
 * Holds an smbj SMB2FileId that package code hands back to smbj.
 */
package unnamed;

import com.hierynomus.mssmb2.SMB2FileId;

/** smbj's SMB2FileId. */
public final class FileId {
    final SMB2FileId real;

    FileId(SMB2FileId real) {
        this.real = real;
    }
}

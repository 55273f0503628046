/*
 * Exposes Commons Net's MLSD and MLST command constants as static fields.
 */
package unnamed;

import org.apache.commons.net.ftp.FTPCmd;

/** Commons Net's FTPCmd constants. */
public final class FtpCommand {
    public static final FTPCmd MLSD = FTPCmd.MLSD;
    public static final FTPCmd MLST = FTPCmd.MLST;

    private FtpCommand() {}
}

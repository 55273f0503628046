/*
 * Hands a reply code to FTPReply; the result is true for any 2xx completion code.
 */
package unnamed;

import org.apache.commons.net.ftp.FTPReply;

/** Commons Net's FTPReply checks. */
public final class FtpReplyCodes {
    private FtpReplyCodes() {}

    public static boolean isPositiveCompletion(int reply) {
        return FTPReply.isPositiveCompletion(reply);
    }
}

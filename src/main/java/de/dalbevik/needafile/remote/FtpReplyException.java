/*
 * Wraps a failed FTP server reply as a localized error whose message shows the reply text, and
 * reports through ServerErrorReply whether the failure is temporary.
 */
package de.dalbevik.needafile.remote;

import de.dalbevik.needafile.R;
import de.dalbevik.needafile.errors.LocalizedException;

import unnamed.StringUtils;

// A non-success FTP server reply.
public final class FtpReplyException extends LocalizedException implements ServerErrorReply {
    public static final int $stable = LocalizedException.$stable;
    private final String reply;

    public FtpReplyException(String reply) {
        super(R.string.ftp_error_reply, new Object[]{reply}, null, 4, null);
        this.reply = reply;
    }

    // A 4xx reply counts as temporary.
    @Override
    public boolean isTemporary() {
        // Only the first character is checked, so "421 ..." counts as temporary while "530 ..."
        // and "550 ..." do not.
        return StringUtils.startsWith(reply, '4');
    }
}

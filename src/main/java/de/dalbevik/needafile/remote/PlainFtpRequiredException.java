/*
 * Signals that an FTP connection to a host could not be secured with TLS. It carries the server id
 * and host so the trust decision can be tied to that server, and its message names the host.
 */
package de.dalbevik.needafile.remote;

import de.dalbevik.needafile.R;
import de.dalbevik.needafile.errors.LocalizedException;

// The FTP connection could not use TLS.
public final class PlainFtpRequiredException extends LocalizedException
        implements NeedsTrustDecision {
    public static final int $stable = LocalizedException.$stable;
    /**
     * Not part of the message; it is only returned by getServerId.
     */
    private final String serverId;
    private final String host;

    public PlainFtpRequiredException(String serverId, String host, Throwable cause) {
        super(R.string.ftp_no_tls_error, new Object[]{host}, cause);
        this.serverId = serverId;
        this.host = host;
    }

    public String getServerId() { return serverId; }
    public String getHost() { return host; }
}

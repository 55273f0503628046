/*
 * Turns a host key rejection into a localized error that names the host and keeps the rejection
 * for the trust decision. The rejection picks the message: a host with no previous key reads as
 * unconfirmed, and one with a previous key reads as changed.
 */
package de.dalbevik.needafile.remote;

import de.dalbevik.needafile.R;
import de.dalbevik.needafile.errors.LocalizedException;
import de.dalbevik.needafile.security.KnownHosts;

// Host key problem a trust decision can address: either the host is not
// known yet or its key changed.
public final class HostKeyException extends LocalizedException
        implements NeedsTrustDecision {
    public static final int $stable = LocalizedException.$stable | KnownHosts.Rejection.$stable;
    private final KnownHosts.Rejection rejection;

    public HostKeyException(KnownHosts.Rejection rejection, Throwable cause) {
        // A null previous key means the host was never accepted; any previous key means it now
        // presents a different one.
        super(rejection.getPrevious() == null
                        ? R.string.host_key_unconfirmed : R.string.host_key_changed_error,
                new Object[]{rejection.getHost()}, cause);
        this.rejection = rejection;
    }

    /**
     * The handler of the trust decision reads the host and previous key from this rejection.
     */
    public KnownHosts.Rejection getRejection() { return rejection; }
}

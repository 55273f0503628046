/*
 * Wraps a KnownCertificates rejection in a localized exception whose message depends on whether a
 * certificate was trusted before, and marks itself as needing a trust decision.
 */
package de.dalbevik.needafile.remote;

import de.dalbevik.needafile.R;
import de.dalbevik.needafile.errors.LocalizedException;
import de.dalbevik.needafile.security.KnownCertificates;

/**
 * Thrown when a server's certificate is not (yet) trusted, or differs from the
 * previously trusted one — see [KnownCertificates].
 */
public final class UntrustedCertificateException
        extends LocalizedException
        implements NeedsTrustDecision {

    private final KnownCertificates.Rejection rejection;

    public UntrustedCertificateException(KnownCertificates.Rejection rejection, Throwable cause) {
        // With no previous certificate the message is the unconfirmed one, otherwise the changed
        // one; in both cases the rejection's host is the only format argument.
        super(rejection.getPrevious() == null
                        ? R.string.certificate_unconfirmed
                        : R.string.certificate_changed_error,
                new Object[]{rejection.getHost()},
                cause);
        this.rejection = rejection;
    }

    public final KnownCertificates.Rejection getRejection() {
        return rejection;
    }
}

/*
 * Gives smbj's SPNEGO authenticator factory the AuthenticatorFactory type, adding no behaviour of
 * its own.
 */
package unnamed;

import com.hierynomus.smbj.auth.SpnegoAuthenticator;

/** smbj's SpnegoAuthenticator.Factory. */
public final class SpnegoAuthenticatorFactory extends SpnegoAuthenticator.Factory implements AuthenticatorFactory {
    public SpnegoAuthenticatorFactory() {
    }
}

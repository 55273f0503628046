/*
 * Builds one sshj authentication method from either a key-file provider or a password, and keeps
 * it for real().
 */
package unnamed;

import net.schmizz.sshj.userauth.method.AuthPassword;
import net.schmizz.sshj.userauth.method.AuthPublickey;

/** sshj's AuthPublickey (for a key file) or AuthPassword (for a password). */
public final class AuthMethodAdapter implements AuthMethod {
    private final net.schmizz.sshj.userauth.method.AuthMethod real;

    public AuthMethodAdapter(FileKeyProvider provider) {
        // Initialises the key provider from the resource text before AuthPublickey wraps it. When
        // there is no password finder, null is passed as the passphrase source.
        provider.real.init(provider.resource.text, null, provider.passwordFinder == null ? null : provider.passwordFinder.real());
        this.real = new AuthPublickey(provider.real);
    }

    public AuthMethodAdapter(PasswordChars password) {
        this.real = new AuthPassword(password);
    }

    @Override
    public net.schmizz.sshj.userauth.method.AuthMethod real() {
        return real;
    }
}

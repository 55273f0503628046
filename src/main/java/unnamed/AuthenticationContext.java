/*
 * Wraps an smbj AuthenticationContext built from the user name, password characters and domain,
 * and keeps it in the package-visible real field.
 */
package unnamed;

/** smbj's AuthenticationContext: user, password and domain. */
public final class AuthenticationContext {
    final com.hierynomus.smbj.auth.AuthenticationContext real;

    public AuthenticationContext(String username, char[] password, String domain) {
        real = new com.hierynomus.smbj.auth.AuthenticationContext(username, password, domain);
    }
}

/*
 * Wraps an sshj authentication method, which real() returns for passing to sshj.
 */
package unnamed;

/** sshj's AuthMethod. */
public interface AuthMethod {
    net.schmizz.sshj.userauth.method.AuthMethod real();
}

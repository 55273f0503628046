/*
 * Forwards blankOut to sshj's PasswordUtils to clear a password array.
 */
package unnamed;

/** sshj's PasswordUtils. */
public final class PasswordUtils {
    private PasswordUtils() {}

    public static void blankOut(char[] password) {
        net.schmizz.sshj.userauth.password.PasswordUtils.blankOut(password);
    }
}

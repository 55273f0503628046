package unnamed;

/** A one-time sshj PasswordFinder over a password that is not asked again. */
public final class PasswordChars implements net.schmizz.sshj.userauth.password.PasswordFinder {
    private final char[] password;

    public PasswordChars(char[] password) {
        this.password = password;
    }

    @Override
    public char[] reqPassword(net.schmizz.sshj.userauth.password.Resource<?> resource) {
        return password.clone();
    }

    @Override
    public boolean shouldRetry(net.schmizz.sshj.userauth.password.Resource<?> resource) {
        return false;
    }
}

package unnamed;

/** sshj's FileKeyProvider, given its key text and passphrase finder as fields before use. */
public final class FileKeyProvider {
    final net.schmizz.sshj.userauth.keyprovider.FileKeyProvider real;
    public StringKeyResource resource;
    public PasswordFinder passwordFinder;

    FileKeyProvider(net.schmizz.sshj.userauth.keyprovider.FileKeyProvider real) {
        this.real = real;
    }
}

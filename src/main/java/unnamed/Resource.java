package unnamed;

/** sshj's password Resource: what a password or passphrase is asked for. */
public final class Resource {
    public final net.schmizz.sshj.userauth.password.Resource<?> real;

    Resource(net.schmizz.sshj.userauth.password.Resource<?> real) {
        this.real = real;
    }
}

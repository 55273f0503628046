package unnamed;

/** sshj's Transport of one client, with its configuration, verifiers and authentication state. */
public final class Transport {
    private final net.schmizz.sshj.transport.Transport real;
    public final SshConfig config;
    public final HostKeyVerifierRegistry hostKeyVerifiers = new HostKeyVerifierRegistry();
    public boolean authenticated;

    Transport(net.schmizz.sshj.transport.Transport real, SshConfig config) {
        this.real = real;
        this.config = config;
    }

    public boolean isRunning() {
        return real.isRunning();
    }
}

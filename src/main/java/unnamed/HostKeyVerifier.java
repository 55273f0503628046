package unnamed;

/** sshj's HostKeyVerifier. */
public interface HostKeyVerifier extends net.schmizz.sshj.transport.verification.HostKeyVerifier {
}

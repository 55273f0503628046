package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The host key verifiers of sshj's transport; SshClient hands them to the library on connect. */
public final class HostKeyVerifierRegistry {
    public final List<net.schmizz.sshj.transport.verification.HostKeyVerifier> verifiers = new ArrayList<>();
}

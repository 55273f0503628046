package unnamed;

import net.schmizz.sshj.common.SSHException;

/** sshj's SSHException for a private key that no key file provider reads. */
public final class KeyFormatException extends SSHException {
    public KeyFormatException(String message) {
        super(message);
    }
}

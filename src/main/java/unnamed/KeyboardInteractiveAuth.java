/*
 * Adapts sshj's keyboard-interactive login to this package's AuthMethod. The responder answers the
 * prompts, and real() hands out the library object.
 */
package unnamed;

import net.schmizz.sshj.userauth.method.AuthKeyboardInteractive;

/** sshj's AuthKeyboardInteractive. */
public final class KeyboardInteractiveAuth implements AuthMethod {
    private final AuthKeyboardInteractive real;

    public KeyboardInteractiveAuth(KeyboardInteractiveResponder responder) {
        this.real = new AuthKeyboardInteractive(responder);
    }

    @Override
    public net.schmizz.sshj.userauth.method.AuthMethod real() {
        return real;
    }
}

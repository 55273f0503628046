package unnamed;

import net.schmizz.sshj.userauth.method.PasswordResponseProvider;

/** sshj's PasswordResponseProvider: answers password prompts of keyboard-interactive logins. */
public final class KeyboardInteractiveResponder extends PasswordResponseProvider {
    public KeyboardInteractiveResponder(PasswordChars password) {
        super(password);
    }
}

/*
 * Wraps sshj's SSHClient so that connection and authentication errors surface as unchecked
 * exceptions. The constructor applies the SshConfig before the superclass receives it, then wraps
 * the library transport. connect pushes the timeout fields and the shared host key verifiers into
 * the client first, connects, then keeps the socket. authenticate converts the app's auth methods
 * and records the outcome on the transport.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import net.schmizz.sshj.SSHClient;

/** sshj's SSHClient, with its timeouts, socket and transport as fields. */
public class SshClient extends SSHClient {
    public final Transport transport;
    public Socket socket;
    public int connectTimeout;
    public int timeout;

    public SshClient(SshConfig config) {
        super(config.apply());
        transport = new Transport(getTransport(), config);
    }

    @Override
    public void connect(String host, int port) {
        // Both timeouts must be set before connecting; changing the fields afterwards has no
        // effect until the next connect.
        setConnectTimeout(connectTimeout);
        setTimeout(timeout);
        // Holds the holder's lock while copying its verifiers into the client.
        synchronized (transport.hostKeyVerifiers) {
            transport.hostKeyVerifiers.verifiers.forEach(this::addHostKeyVerifier);
        }
        try {
            super.connect(host, port);
        } catch (IOException e) {
            // The IOException is rethrown unchecked, so callers need not declare it.
            throw Sneaky.<RuntimeException>raise(e);
        }
        socket = getSocket();
    }

    public void checkConnected() {
        if (!isConnected()) throw new IllegalStateException("Not connected");
    }

    public void authenticate(String username, List<AuthMethod> methods) {
        List<net.schmizz.sshj.userauth.method.AuthMethod> real = new ArrayList<>();
        for (AuthMethod method : methods) real.add(method.real());
        try {
            auth(username, real);
        } catch (IOException e) {
            throw Sneaky.<RuntimeException>raise(e);
        }
        // Records whether the library reports the session as authenticated once auth returns.
        transport.authenticated = isAuthenticated();
    }
}

/*
 * Creates sockets in one of two modes chosen by a byte. Mode 0 treats the delegate as a possibly
 * null Proxy, and any other value treats it as an SSLContext. In mode 0 with a proxy, each
 * connecting overload builds a socket through that proxy and hands it to connect. connect binds
 * the local address when one is given, connects, and closes the socket on failure. Without a
 * proxy, the plain Socket constructors are used, and the other modes forward each overload with
 * the same arguments to the SSLContext's socket factory.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;

public final class ProxySocketFactory extends SocketFactory {
    /**
     * 0 selects proxy or plain sockets; any other value selects the SSL socket factory.
     */
    public final byte mode;
    /**
     * A Proxy or null in mode 0, an SSLContext otherwise. The wrong type makes every createSocket
     * overload throw ClassCastException.
     */
    public final Object delegate;

    public ProxySocketFactory(Object delegate, byte mode) {
        super();
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress host, int port, InetAddress localHost, int localPort) throws IOException {
        switch (this.mode) {
            case 0:
                Proxy proxy = (Proxy) this.delegate;
                if (proxy != null) {
                    // Binds to localHost:localPort first, then connects to host:port through the
                    // proxy.
                    return connect(new Socket(proxy), new InetSocketAddress(localHost, localPort), new InetSocketAddress(host, port));
                }
                return new Socket(host, port, localHost, localPort);
            default:
                return ((SSLContext) this.delegate).getSocketFactory().createSocket(host, port, localHost, localPort);
        }
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        switch (this.mode) {
            case 0:
                Proxy proxy = (Proxy) this.delegate;
                if (proxy != null) {
                    // No local address is given, so the socket is connected without an explicit
                    // bind.
                    return connect(new Socket(proxy), null, new InetSocketAddress(host, port));
                }
                return new Socket(host, port);
            default:
                return ((SSLContext) this.delegate).getSocketFactory().createSocket(host, port);
        }
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket() throws IOException {
        switch (this.mode) {
            case 0:
                // Returns an unconnected socket, with or without the proxy; the caller connects
                // it.
                return ((Proxy) this.delegate) != null ? new Socket((Proxy) this.delegate) : new Socket();
            default:
                return ((SSLContext) this.delegate).getSocketFactory().createSocket();
        }
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port) throws IOException {
        switch (this.mode) {
            case 0:
                Proxy proxy = (Proxy) this.delegate;
                if (proxy != null) {
                    return connect(new Socket(proxy), null, new InetSocketAddress(host, port));
                }
                return new Socket(host, port);
            default:
                return ((SSLContext) this.delegate).getSocketFactory().createSocket(host, port);
        }
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        switch (this.mode) {
            case 0:
                Proxy proxy = (Proxy) this.delegate;
                if (proxy != null) {
                    // Same bind-then-connect path as the InetAddress overload, but with a host
                    // name for the remote end.
                    return connect(new Socket(proxy), new InetSocketAddress(localHost, localPort), new InetSocketAddress(host, port));
                }
                return new Socket(host, port, localHost, localPort);
            default:
                return ((SSLContext) this.delegate).getSocketFactory().createSocket(host, port, localHost, localPort);
        }
    }

    /** Binds the socket to local when one is given and connects it; a socket that fails is closed. */
    private static Socket connect(Socket socket, InetSocketAddress local, InetSocketAddress remote) throws IOException {
        try {
            if (local != null) {
                // Bind must come before connect, since connect binds the socket on its own.
                socket.bind(local);
            }
            socket.connect(remote);
        } catch (IOException | RuntimeException e) {
            // Closing here keeps a failed socket from staying open; the original exception is
            // rethrown unchanged.
            socket.close();
            throw e;
        }
        return socket;
    }
}

package unnamed;

import com.hierynomus.protocol.commons.socket.ProxySocketFactory;

/** smbj's ProxySocketFactory: direct sockets with a connect timeout. */
public final class TimeoutSocketFactory extends ProxySocketFactory {
    public TimeoutSocketFactory() {
    }

    public TimeoutSocketFactory(int connectTimeoutMillis) {
        super(connectTimeoutMillis);
    }
}

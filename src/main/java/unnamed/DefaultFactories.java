/*
 * A static holder that exposes sshj's default logger factory and heartbeat keep-alive provider as
 * constants; the private constructor blocks instances.
 */
package unnamed;

import net.schmizz.keepalive.KeepAliveProvider;
import net.schmizz.sshj.common.LoggerFactory;

/** sshj's defaults for logging and keep-alive. */
public final class DefaultFactories {
    public static final LoggerFactory loggerFactory = LoggerFactory.DEFAULT;
    public static final KeepAliveProvider keepAliveProvider = KeepAliveProvider.HEARTBEAT;

    private DefaultFactories() {}
}

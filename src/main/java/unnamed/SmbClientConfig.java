/*
 * Mutable settings from which SmbClient.connect builds smbj's SmbConfig, with one public field per
 * builder option. Only random, dialects and authenticators are set here, so callers fill in the
 * rest before connect, which dereferences securityProvider and contextConfig directly.
 */
package unnamed;

import com.hierynomus.smbj.transport.TransportLayerFactory;
import com.hierynomus.smbj.transport.tcp.direct.DirectTcpTransportFactory;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import javax.net.SocketFactory;

/** smbj's SmbConfig with its builder's fields; SmbClient builds the real config from them. */
public final class SmbClientConfig {
    @SuppressWarnings("rawtypes")
    public static final TransportLayerFactory DEFAULT_TRANSPORT_FACTORY = new DirectTcpTransportFactory();
    /** Whether this runs on Android's own VM. */
    public static final boolean ANDROID = System.getProperty("java.vm.name", "").contains("Dalvik");

    public Random random = new SecureRandom();
    public UUID clientGuid;
    public SecurityProvider securityProvider;
    public SocketFactory socketFactory;
    public boolean signingEnabled;
    public int readBufferSize;
    public int writeBufferSize;
    public int transactBufferSize;
    @SuppressWarnings("rawtypes")
    public TransportLayerFactory transportLayerFactory;
    public int soTimeout;
    /**
     * As an EnumSet, dialects stay in declaration order and duplicates collapse; connect passes
     * them on in that order.
     */
    public final Set<SmbDialect> dialects = EnumSet.noneOf(SmbDialect.class);
    public final ArrayList<AuthenticatorFactory> authenticators = new ArrayList<>();
    /**
     * All three timeouts are in milliseconds.
     */
    public long readTimeout;
    public long writeTimeout;
    public long transactTimeout;
    public ContextConfig contextConfig;
    public boolean encryptData;
    public boolean multiProtocolNegotiate;
    public ClientSupport clientInfo;
}

/*
 * Builds smbj clients from a SmbClientConfig and opens connections through them. Each connect
 * copies the config into a fresh SmbConfig builder, adds an NTLM Windows version when an OS
 * version is given, then creates a new SMBClient on the shared event bus and connects it. The
 * client it replaces is kept so that close shuts every client down. config and eventBus must be
 * set before connect, which reads them without null checks.
 */
package unnamed;

import com.hierynomus.mssmb2.SMB2Dialect;
import com.hierynomus.ntlm.messages.WindowsVersion;
import com.hierynomus.protocol.commons.Factory;
import com.hierynomus.smbj.SMBClient;
import com.hierynomus.smbj.SmbConfig;
import com.hierynomus.smbj.auth.Authenticator;
import com.hierynomus.smbj.event.SMBEventBus;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.slf4j.LoggerFactory;

/** smbj's SMBClient, set up field by field as its constructor does; connect builds the real client from [config]. */
public final class SmbClient {
    public static final Object LOGGER = LoggerFactory.getLogger(SMBClient.class);

    public Map<?, ?> connections;
    public LockedMap lockedMap;
    public SmbClientConfig config;
    public SmbEventBus eventBus;
    private SMBClient real;
    /**
     * Clients replaced by later connect calls; they stay open until close.
     */
    private final List<SMBClient> previous = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public Connection connect(int port, String host) {
        List<SMB2Dialect> dialects = new ArrayList<>();
        // Maps each dialect to smbj's by enum name; an empty set gives an empty dialect list.
        for (SmbDialect dialect : config.dialects) dialects.add(dialect.real());
        // The builder gets its own copy, so later changes to config.authenticators don't reach it;
        // the element type is converted unchecked.
        List<Factory.Named<Authenticator>> authenticators = new ArrayList<>(config.authenticators);
        // The three timeouts are read as milliseconds, so a readTimeout of 30000 becomes 30
        // seconds.
        SmbConfig.Builder builder = SmbConfig.builder()
            .withDialects(dialects)
            .withAuthenticators(authenticators)
            .withSocketFactory(config.socketFactory)
            .withRandomProvider(config.random)
            .withClientGuid(config.clientGuid)
            .withSigningEnabled(config.signingEnabled)
            .withSecurityProvider(config.securityProvider.real)
            .withReadBufferSize(config.readBufferSize)
            .withWriteBufferSize(config.writeBufferSize)
            .withTransactBufferSize(config.transactBufferSize)
            .withReadTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
            .withWriteTimeout(config.writeTimeout, TimeUnit.MILLISECONDS)
            .withTransactTimeout(config.transactTimeout, TimeUnit.MILLISECONDS)
            .withTransportLayerFactory(config.transportLayerFactory)
            .withSoTimeout(config.soTimeout)
            .withClientGSSContextConfig(config.contextConfig.real)
            .withEncryptData(config.encryptData)
            .withMultiProtocolNegotiate(config.multiProtocolNegotiate);
        // withNtlmConfig is only called when both clientInfo and its osVersion are present.
        if (config.clientInfo != null && config.clientInfo.osVersion != null) {
            OsVersion os = config.clientInfo.osVersion;
            builder.withNtlmConfig().withWindowsVersion(new WindowsVersion(os.majorVersion.real(), os.minorVersion.real(), os.productBuild, os.revision.real()));
        }
        // The current client is recorded before it is replaced, so that close still reaches it.
        if (real != null) previous.add(real);
        real = new SMBClient(builder.build(), new SMBEventBus(eventBus.bus));
        try {
            // The parameters arrive as (port, host), while smbj's connect takes host first.
            return new Connection(real.connect(host, port));
        } catch (Exception e) {
            // Any failure goes through SmbStatusException.convert: a failing NT status becomes
            // SmbStatusException, a broken transport becomes a wrapped TransportException, and
            // other runtime exceptions pass unchanged. The new client remains as real.
            throw SmbStatusException.convert(e);
        }
    }

    /**
     * Closes every replaced client, then the current one. real is not cleared, so a later connect
     * moves it into previous and closes it a second time.
     */
    public void close() {
        for (SMBClient old : previous) old.close();
        previous.clear();
        if (real != null) real.close();
    }
}

package unnamed;

import java.util.List;
import net.schmizz.keepalive.KeepAliveProvider;
import net.schmizz.sshj.ConfigImpl;

/**
 * sshj's ConfigImpl, filled field by field as SftpManager does; {@link #apply()} hands the fields
 * to the library's setters when the client is built.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class SshConfig extends ConfigImpl {
    public net.schmizz.sshj.common.LoggerFactory loggerFactory;
    public Object logger;
    public String version;
    public List keyExchangeFactories;
    public List keyAlgorithms;
    public SharedRandomFactory randomFactory;
    public List fileKeyProviderFactories;
    public List cipherFactories;
    public List compressionFactories;
    public List macFactories;
    public KeepAliveProvider keepAliveProvider;

    SshConfig apply() {
        setLoggerFactory(loggerFactory);
        setVersion(version);
        setKeyExchangeFactories(real(keyExchangeFactories));
        setKeyAlgorithms(real(keyAlgorithms));
        setRandomFactory(randomFactory.single());
        setFileKeyProviderFactories(real(fileKeyProviderFactories));
        setCipherFactories(cipherFactories);
        setCompressionFactories(real(compressionFactories));
        setMACFactories(real(macFactories));
        setKeepAliveProvider(keepAliveProvider);
        return this;
    }

    /** The library's own factories behind the named ones, for those the library creates itself. */
    private static List real(List algorithms) {
        return algorithms.stream().map(a -> ((BuiltinAlgorithm) a).real()).toList();
    }
}

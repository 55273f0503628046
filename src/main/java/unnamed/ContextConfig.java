package unnamed;

import com.hierynomus.smbj.GSSContextConfig;

/** smbj's GSSContextConfig, the default one. */
public final class ContextConfig {
    final GSSContextConfig real = GSSContextConfig.createDefaultConfig();

    public ContextConfig(byte kind) {
    }
}

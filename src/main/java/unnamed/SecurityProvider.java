package unnamed;

import com.hierynomus.security.bc.BCSecurityProvider;

/** smbj's SecurityProvider: the BouncyCastle one (MD4, CMAC, AES-CCM/GCM on any VM). */
public final class SecurityProvider {
    final com.hierynomus.security.SecurityProvider real = new BCSecurityProvider();

    public SecurityProvider(byte kind) {
    }
}

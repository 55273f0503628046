package unnamed;

import com.hierynomus.sshj.key.KeyAlgorithms;

/** sshj's KeyAlgorithms.Factory: a host key algorithm by name, signature and key type. */
public final class SignatureAlgorithm extends BuiltinAlgorithm {
    public SignatureAlgorithm(String name, BuiltinAlgorithm signature, KeyType keyType) {
        super(new KeyAlgorithms.Factory(name, signature.real(), keyType.real()));
    }
}

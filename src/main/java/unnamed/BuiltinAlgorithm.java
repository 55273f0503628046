/*
 * Maps a one-byte kind code to one of sshj's stock named factories and presents it as an
 * Algorithm. create() asks that factory for a new product and wraps the two product types that
 * need this program's own types: key file providers become FileKeyProvider and transport ciphers
 * become Cipher.Of. Every other product is returned as sshj made it. getName() forwards the
 * factory's algorithm name, and real() hands back the underlying factory under whatever element
 * type the caller names.
 */
package unnamed;

import com.hierynomus.sshj.signature.SignatureEdDSA;
import com.hierynomus.sshj.transport.cipher.ChachaPolyCiphers;
import com.hierynomus.sshj.transport.kex.ExtInfoClientFactory;
import com.hierynomus.sshj.userauth.keyprovider.OpenSSHKeyV1KeyFile;
import net.schmizz.sshj.common.Factory;
import net.schmizz.sshj.signature.SignatureDSA;
import net.schmizz.sshj.signature.SignatureECDSA;
import net.schmizz.sshj.signature.SignatureRSA;
import net.schmizz.sshj.transport.compression.NoneCompression;
import net.schmizz.sshj.transport.digest.SHA1;
import net.schmizz.sshj.transport.digest.SHA256;
import net.schmizz.sshj.transport.digest.SHA384;
import net.schmizz.sshj.transport.digest.SHA512;
import net.schmizz.sshj.transport.kex.Curve25519SHA256;
import net.schmizz.sshj.transport.kex.DHGexSHA1;
import net.schmizz.sshj.transport.kex.DHGexSHA256;
import net.schmizz.sshj.transport.kex.ECDHNistP;
import net.schmizz.sshj.transport.random.JCERandom;
import net.schmizz.sshj.userauth.keyprovider.OpenSSHKeyFile;
import net.schmizz.sshj.userauth.keyprovider.PKCS8KeyFile;
import net.schmizz.sshj.userauth.keyprovider.PuTTYKeyFile;

/**
 * sshj's stock factories, picked by kind as SshConfig lists them: key exchanges (1-8), chacha20
 * (0), random (9), compression (10), key files (11-14), digests (15-18), signatures (19-27).
 */
public class BuiltinAlgorithm implements Algorithm {
    /**
     * The sshj factory that create, getName and real all delegate to; it is fixed at construction.
     */
    private final Factory.Named<?> real;

    /**
     * Lets a subclass wrap any named factory, not only those in the byte table.
     */
    protected BuiltinAlgorithm(Factory.Named<?> real) {
        this.real = real;
    }

    public BuiltinAlgorithm(byte kind) {
        // The switch is evaluated before this(...) runs, so an unknown kind, for example 28 or -1,
        // throws IllegalArgumentException and no object is built.
        this(switch (kind) {
            // Kind 0 is the only entry taken from a static method rather than a constructor.
            case 0 -> ChachaPolyCiphers.CHACHA_POLY_OPENSSH();
            case 1 -> new Curve25519SHA256.Factory();
            case 2 -> new Curve25519SHA256.FactoryLibSsh();
            case 3 -> new DHGexSHA1.Factory();
            case 4 -> new DHGexSHA256.Factory();
            case 5 -> new ECDHNistP.Factory256();
            case 6 -> new ECDHNistP.Factory384();
            case 7 -> new ECDHNistP.Factory521();
            case 8 -> new ExtInfoClientFactory();
            case 9 -> new JCERandom.Factory();
            case 10 -> new NoneCompression.Factory();
            case 11 -> new OpenSSHKeyFile.Factory();
            case 12 -> new OpenSSHKeyV1KeyFile.Factory();
            case 13 -> new PKCS8KeyFile.Factory();
            case 14 -> new PuTTYKeyFile.Factory();
            case 15 -> new SHA1.Factory();
            case 16 -> new SHA256.Factory();
            case 17 -> new SHA384.Factory();
            case 18 -> new SHA512.Factory();
            case 19 -> new SignatureDSA.Factory();
            case 20 -> new SignatureECDSA.Factory256();
            case 21 -> new SignatureECDSA.Factory384();
            case 22 -> new SignatureECDSA.Factory521();
            case 23 -> new SignatureEdDSA.Factory();
            case 24 -> new SignatureRSA.FactoryCERT();
            case 25 -> new SignatureRSA.FactoryRSASHA256();
            case 26 -> new SignatureRSA.FactoryRSASHA512();
            case 27 -> new SignatureRSA.FactorySSHRSA();
            default -> throw new IllegalArgumentException("Unknown algorithm " + kind);
        });
    }

    @Override
    public Object create() {
        Object made = real.create();
        // Key file providers are checked first and wrapped in this program's FileKeyProvider.
        if (made instanceof net.schmizz.sshj.userauth.keyprovider.FileKeyProvider p) return new FileKeyProvider(p);
        // A transport cipher becomes Cipher.Of; any other product, such as a digest, signature or
        // random source, passes through unchanged.
        return made instanceof net.schmizz.sshj.transport.cipher.Cipher c ? new Cipher.Of(c) : made;
    }

    @Override
    public String getName() {
        return real.getName();
    }

    /**
     * The cast is unchecked because the caller picks T. A wrong choice surfaces only later, as a
     * ClassCastException where a created product is used.
     */
    @SuppressWarnings("unchecked")
    public <T> Factory.Named<T> real() {
        return (Factory.Named<T>) real;
    }
}

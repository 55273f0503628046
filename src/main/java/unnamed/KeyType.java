/*
 * Mirrors sshj's KeyType constant for constant, matching by name. Lookups and buffer encoding go
 * to the library's matching value.
 */
package unnamed;

import java.security.Key;
import java.security.PublicKey;

/** sshj's KeyType, under its own constants, each standing for the library's of the same name. */
public enum KeyType {
    RSA, DSA, ECDSA256, ECDSA384, ECDSA521, ED25519, RSA_CERT, DSA_CERT, ED25519_CERT, ECDSA256_CERT,
    ECDSA384_CERT, ECDSA521_CERT, UNKNOWN;

    /**
     * Computed once per constant when the enum initializes. valueOf throws
     * IllegalArgumentException if the library has no constant of the same name.
     */
    public final String sshName = real().toString();

    public net.schmizz.sshj.common.KeyType real() {
        return net.schmizz.sshj.common.KeyType.valueOf(name());
    }

    public static KeyType fromKey(Key key) {
        return valueOf(net.schmizz.sshj.common.KeyType.fromKey(key).name());
    }

    public void putPubKeyIntoBuffer(PublicKey key, net.schmizz.sshj.common.Buffer<?> buffer) {
        real().putPubKeyIntoBuffer(key, buffer);
    }

    @Override
    public String toString() {
        // Returns sshName rather than name(), so string conversion yields the library's textual
        // form.
        return sshName;
    }
}

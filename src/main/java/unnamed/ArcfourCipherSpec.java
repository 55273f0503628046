/*
 * Picks an sshj arcfour stream cipher factory by name and hands it to BuiltinAlgorithm's
 * constructor.
 */
package unnamed;

import com.hierynomus.sshj.transport.cipher.StreamCiphers;

/** sshj's StreamCiphers: the arcfour variants, by name. */
public final class ArcfourCipherSpec extends BuiltinAlgorithm {
    public ArcfourCipherSpec(String name, int keyBits, String cipher) {
        // keyBits and cipher are not read here, and any name other than the two listed falls back
        // to plain Arcfour.
        super(switch (name) {
            case "arcfour128" -> StreamCiphers.Arcfour128();
            case "arcfour256" -> StreamCiphers.Arcfour256();
            default -> StreamCiphers.Arcfour();
        });
    }
}

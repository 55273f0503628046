/*
 * Produces random byte arrays sized from a key strength. init must run first, since random is null
 * until then.
 */
package unnamed;

import java.security.SecureRandom;

public class RandomBytes {
    public SecureRandom random;
    public int byteLength;

    public byte[] nextBytes() {
        byte[] bytes = new byte[this.byteLength];
        this.random.nextBytes(bytes);
        return bytes;
    }

    public void init(KeyGenParams params) {
        this.random = (SecureRandom) params.random;
        // Bits round up to whole bytes: strength 100 gives 13 bytes, 128 gives 16.
        this.byteLength = (params.strength + 7) / 8;
        // fails fast when no constraints are registered
        ((ServicesConstraints) ServicesRegistry.constraints.get()).getClass();
    }
}

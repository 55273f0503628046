/*
 * Key generator built from the supplied SecureRandom and the fixed value 256, also keeping a
 * reference to its owner.
 */
package unnamed;

import java.security.SecureRandom;

public final class SecureKeyGenerator extends KeyGenerator {
    public final KeyOwner owner;

    public SecureKeyGenerator(KeyOwner backing, SecureRandom random) {
        super(random, 256);

        this.owner = backing;
    }
}

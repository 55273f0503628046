package unnamed;

import java.security.SecureRandom;

/** A name of BouncyCastle's KeyGenerationParameters; KeyGenParams holds them. */
public class KeyGenerator extends KeyGenParams {
    public KeyGenerator(SecureRandom random, int strength) {
        super(random, strength);
    }
}

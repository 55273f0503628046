package unnamed;

import java.security.SecureRandom;

/** BouncyCastle's KeyGenerationParameters, with its random source and strength in fields. */
public class KeyGenParams extends org.bouncycastle.crypto.KeyGenerationParameters {
    public final SecureRandom random;
    public final int strength;

    public KeyGenParams(SecureRandom random, int strength) {
        super(random, strength);
        this.random = random;
        this.strength = strength;
    }
}

/*
 * Key-agreement contract: generate from a modulus and randomness, expose a public value, write a
 * shared secret into output.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public interface KeyExchange {
    BigInteger getPublicValue();

    boolean isReady();

    void generate(BigInteger modulus, SecureRandom random);

    void computeSecret(BigInteger first, BigInteger second, byte[] output);
}

/*
 * init must run before generateKeyPair, which draws a private value from the group and random
 * source and publishes generator^x mod modulus, wrapping both values with the group.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class ElGamalKeyPairGenerator implements KeyPairSource {
    public ElGamalGenParams params;

    @Override
    public final ChoreographerHolder generateKeyPair() {
        BigInteger sharedValue = KeyValueGenerator.sharedValue;
        ElGamalGenParams params = this.params;
        ElGamalGroupParams group = params.group;
        BigInteger privateValue = KeyValueGenerator.generatePrivateValue(group, (SecureRandom) params.random);
        // The public value is generator^private mod modulus: generator 2, private 3 and modulus 11
        // give 8.
        return new ChoreographerHolder(new ElGamalPublicValue(group.generator.modPow(privateValue, group.modulus), group), new ElGamalPrivateValue(privateValue, group), (byte) 12);
    }

    @Override
    public final void init(KeyGenParams keyGenParams) {
        // Parameters are stored before the modulus check, so a failed check still leaves them set.
        ParameterChecks.checkModulus((this.params = (ElGamalGenParams) keyGenParams).group.modulus);
        ElGamalGroupParams group = this.params.group;
        // fails if no provider settings are available
        ((ProviderSettings) ProviderConfig.settings.get()).getClass();
    }
}

/*
 * Converts between this provider's key objects and standard encoded key specs, and builds keys
 * from decoded key info. engineGetKeySpec gives a PKCS8 spec for PrivateKeyImpl and an X509 spec
 * for PublicKeyImpl; engineTranslateKey lets only those two types through unchanged.
 * generatePrivate and generatePublic build a fresh key object and fill its params through the
 * matching params factory. A static set lists the algorithm identifiers this factory handles.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;
import java.util.Set;

public final class AsymmetricKeyFactory extends KeyFactoryBase {
    /**
     * Filled once in the static initializer with 44 algorithm identifiers and shared by all users
     * of the class.
     */
    public static final HashSet supportedKeys;

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        if (key instanceof PrivateKeyImpl) {
            // For private keys the requested class must be PKCS8EncodedKeySpec or a supertype of
            // it, such as KeySpec.
            if (cls.isAssignableFrom(PKCS8EncodedKeySpec.class)) {
                return new PKCS8EncodedKeySpec(((PrivateKeyImpl) key).getEncoded());
            }
        } else {
            if (key instanceof PublicKeyImpl) {
                // For public keys the test is the other way round: the requested class must be
                // X509EncodedKeySpec or a subclass of it.
                if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                    return new X509EncodedKeySpec(((PublicKeyImpl) key).getEncoded());
                }
            } else {
                // Keys of any other type are rejected before the requested spec class is looked
                // at.
                throw new InvalidKeySpecException(MessageBuilders.append(key, new StringBuilder("Unsupported key type: "), "."));
            }
        }
        // Reached only when the key type is supported but the requested spec class fails that
        // key's test.
        throw new InvalidKeySpecException(MessageText.concat("Unknown key specification: ", cls, "."));
    }

    @Override
    public final Key engineTranslateKey(Key key) {
        if (!(key instanceof PrivateKeyImpl)) {
            if (key instanceof PublicKeyImpl) {
                return key;
            }
            // Any key that is neither implementation type is rejected through
            // KeyErrors.throwInvalidKey.
            KeyErrors.throwInvalidKey("Unsupported key type");
            return null;
        }
        return key;
    }

    @Override
    public final PrivateKey generatePrivate(EncodedPrivateKey keyInfo) throws IOException {
        PrivateKeyImpl privateKey = new PrivateKeyImpl();
        // The private key takes the attributes straight from the key info; the public key has no
        // such field to set.
        privateKey.attributes = keyInfo.attributes;
        privateKey.params = (PrivateKeyParams) PrivateKeyParamsFactory.create(keyInfo);
        return privateKey;
    }

    @Override
    public final PublicKey generatePublic(EncodedPublicKey keyInfo) throws IOException {
        PublicKeyImpl publicKey = new PublicKeyImpl();
        publicKey.params = (PublicKeyParams) PublicKeyParamsFactory.create(keyInfo);
        return publicKey;
    }

    public AsymmetricKeyFactory(Set set) {
        super(set);
    }

    static {
        // The set is assigned to the static field first, then filled, so it already holds all 44
        // entries once class initialization ends.
        HashSet hashSet = new HashSet();
        supportedKeys = hashSet;
        hashSet.add(AlgorithmIds.keyAlgorithm1);
        hashSet.add(AlgorithmIds.keyAlgorithm2);
        hashSet.add(AlgorithmIds.keyAlgorithm3);
        hashSet.add(AlgorithmIds.keyAlgorithm4);
        hashSet.add(AlgorithmIds.keyAlgorithm5);
        hashSet.add(AlgorithmIds.keyAlgorithm6);
        hashSet.add(AlgorithmIds.keyAlgorithm7);
        hashSet.add(AlgorithmIds.keyAlgorithm8);
        hashSet.add(AlgorithmIds.keyAlgorithm9);
        hashSet.add(AlgorithmIds.keyAlgorithm10);
        hashSet.add(AlgorithmIds.keyAlgorithm11);
        hashSet.add(AlgorithmIds.keyAlgorithm12);
        hashSet.add(AlgorithmIds.keyAlgorithm13);
        hashSet.add(AlgorithmIds.keyAlgorithm14);
        hashSet.add(AlgorithmIds.keyAlgorithm15);
        hashSet.add(AlgorithmIds.keyAlgorithm16);
        hashSet.add(AlgorithmIds.keyAlgorithm17);
        hashSet.add(AlgorithmIds.keyAlgorithm18);
        hashSet.add(AlgorithmIds.keyAlgorithm19);
        hashSet.add(AlgorithmIds.keyAlgorithm20);
        hashSet.add(AlgorithmIds.keyAlgorithm21);
        hashSet.add(AlgorithmIds.keyAlgorithm22);
        hashSet.add(AlgorithmIds.keyAlgorithm23);
        hashSet.add(AlgorithmIds.keyAlgorithm24);
        hashSet.add(AlgorithmIds.keyAlgorithm25);
        hashSet.add(AlgorithmIds.keyAlgorithm26);
        hashSet.add(AlgorithmIds.keyAlgorithm27);
        hashSet.add(AlgorithmIds.keyAlgorithm28);
        hashSet.add(AlgorithmIds.keyAlgorithm29);
        hashSet.add(AlgorithmIds.keyAlgorithm30);
        hashSet.add(AlgorithmIds.keyAlgorithm31);
        hashSet.add(AlgorithmIds.keyAlgorithm32);
        hashSet.add(AlgorithmIds.keyAlgorithm33);
        hashSet.add(AlgorithmIds.keyAlgorithm34);
        hashSet.add(AlgorithmIds.keyAlgorithm35);
        hashSet.add(AlgorithmIds.keyAlgorithm36);
        hashSet.add(AlgorithmIds.keyAlgorithm37);
        hashSet.add(AlgorithmIds.keyAlgorithm38);
        hashSet.add(AlgorithmIds.keyAlgorithm39);
        hashSet.add(AlgorithmIds.keyAlgorithm40);
        hashSet.add(AlgorithmIds.keyAlgorithm41);
        hashSet.add(AlgorithmIds.keyAlgorithm42);
        hashSet.add(AlgorithmIds.keyAlgorithm43);
        hashSet.add(AlgorithmIds.keyAlgorithm44);
    }
}

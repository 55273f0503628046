/*
 * Key factory for a fixed set of algorithm OIDs, which is handed to the base class. It turns its
 * own private and public key classes into PKCS#8 or X.509 encoded specs. It builds key objects
 * from parsed key data: the parameter objects come from the params factories, and the algorithm
 * name is the normalized name of their parameter set. Private keys keep the encoding taken from
 * the input, while public keys are created with no stored encoding.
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

public final class BcKeyFactory extends BaseKeyFactory {
    /**
     * Filled by the static initializer before any constructor can run, so the base class always
     * receives all twelve OIDs.
     */
    public static final HashSet oids;

    static {
        oids = new HashSet();
        oids.add(AlgorithmOids.keyOid1);
        oids.add(AlgorithmOids.keyOid2);
        oids.add(AlgorithmOids.keyOid3);
        oids.add(AlgorithmOids.keyOid4);
        oids.add(AlgorithmOids.keyOid5);
        oids.add(AlgorithmOids.keyOid6);
        oids.add(AlgorithmOids.keyOid7);
        oids.add(AlgorithmOids.keyOid8);
        oids.add(AlgorithmOids.keyOid9);
        oids.add(AlgorithmOids.keyOid10);
        oids.add(AlgorithmOids.keyOid11);
        oids.add(AlgorithmOids.keyOid12);
    }

    public BcKeyFactory() {
        super(oids);
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class specType) throws InvalidKeySpecException {
        if (key instanceof PrivateKeyImpl) {
            // isAssignableFrom accepts PKCS8EncodedKeySpec itself or a subclass of it; any broader
            // type, such as KeySpec, falls through to the unknown-specification error below.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(specType)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        } else if (key instanceof PublicKeyImpl) {
            if (X509EncodedKeySpec.class.isAssignableFrom(specType)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        } else {
            // Keys of other classes are rejected here at once. A supported key asked for a
            // non-matching spec type instead reaches the final throw with the spec class in its
            // message.
            throw new InvalidKeySpecException(MessageBuilder.appendClassName(key, new StringBuilder("unsupported key type: "), "."));
        }

        throw new InvalidKeySpecException(ClassMessages.format("unknown key specification: ", specType, "."));
    }

    @Override
    public final Key engineTranslateKey(Key key) {
        // Keys of this factory's own classes are returned as the same instance, not rebuilt.
        if (key instanceof PrivateKeyImpl) {
            return key;
        } else if (key instanceof PublicKeyImpl) {
            return key;
        } else {
            Errors.invalidKey("unsupported key type");
            return null;
        }
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyData info) throws IOException {
        PrivateKeyImpl privateKey = new PrivateKeyImpl();
        // The private key keeps both the full encoding and the algorithm identifier from the
        // parsed data. The public path below stores neither.
        privateKey.encoding = info.getEncoded();
        privateKey.algorithmId = info.algorithmId;
        privateKey.keyParams = (PrivateKeyParams) PrivateKeyParamsFactory.create(info);
        // The algorithm name depends on keyParams already being set, so this line must follow the
        // params factory call.
        privateKey.algorithm = AlgorithmNames.normalize(((ParameterSet) privateKey.keyParams.parameterSet).name);
        return privateKey;
    }

    @Override
    public final PublicKey generatePublic(PublicKeyData info) throws IOException {
        PublicKeyImpl publicKey = new PublicKeyImpl();
        publicKey.encoding = null;
        publicKey.keyParams = (PublicKeyParams) PublicKeyParamsFactory.create(info);
        publicKey.algorithm = AlgorithmNames.normalize(((ParameterSet) publicKey.keyParams.parameterSet).name);
        return publicKey;
    }
}

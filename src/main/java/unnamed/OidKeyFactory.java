/*
 * Converts between key objects and encoded key specs for a fixed set of key-type OIDs, registered
 * once in a static set and passed to the base class by every instance. engineGetKeySpec encodes
 * private keys as PKCS#8 and public keys as X.509, while generatePrivate and generatePublic go the
 * other way, wrapping parsed key info in OidPrivateKey or OidPublicKey with parameters built by
 * separate factories. Only these two key classes are accepted anywhere.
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

public final class OidKeyFactory extends OidKeyFactoryBase {
    /**
     * Filled by the static initializer before any constructor can run, so every instance hands the
     * base class the same complete set.
     */
    public static final HashSet supportedOids = new HashSet();

    static {
        supportedOids.add(KnownOids.keyTypeOid1);
        supportedOids.add(KnownOids.keyTypeOid2);
        supportedOids.add(KnownOids.keyTypeOid3);
        supportedOids.add(KnownOids.keyTypeOid4);
        supportedOids.add(KnownOids.keyTypeOid5);
        supportedOids.add(KnownOids.keyTypeOid6);
        supportedOids.add(KnownOids.keyTypeOid7);
        supportedOids.add(KnownOids.keyTypeOid8);
        supportedOids.add(KnownOids.keyTypeOid9);
        supportedOids.add(KnownOids.keyTypeOid10);
        supportedOids.add(KnownOids.keyTypeOid11);
        supportedOids.add(KnownOids.keyTypeOid12);
    }

    public OidKeyFactory() {
        super(supportedOids);
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        if (key instanceof OidPrivateKey) {
            // True when cls is PKCS8EncodedKeySpec or a subclass of it; asking for an X.509 spec
            // for a private key falls through to the unknown-spec error below.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new PKCS8EncodedKeySpec(((OidPrivateKey) key).getEncoded());
            }
        } else if (!(key instanceof OidPublicKey)) {
            throw new InvalidKeySpecException(MessageBuilder.describe(key, new StringBuilder("unsupported key type: "), "."));
        } else if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
            return new X509EncodedKeySpec(((OidPublicKey) key).getEncoded());
        }
        // Reached only for a supported key whose requested spec class does not match its kind.
        throw new InvalidKeySpecException(MessageFormatter.concat("unknown key specification: ", cls, "."));
    }

    @Override
    public final Key engineTranslateKey(Key key) {
        // No conversion is done: keys of this factory's own classes come back as the same
        // instance.
        if (key instanceof OidPrivateKey) {
            return key;
        }
        if (key instanceof OidPublicKey) {
            return key;
        }
        ErrorHelper.throwInvalidKey("unsupported key type");
        return null;
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfoData keyInfo) throws IOException {
        OidPrivateKey privateKey = new OidPrivateKey();
        // Attributes are taken straight from the key info, while the parameters must come back
        // from the factory as OidPrivateKeyParams or the cast throws.
        privateKey.attributes = keyInfo.attributes;
        privateKey.keyParams = (OidPrivateKeyParams) PrivateKeyParamsFactory.createKey(keyInfo);
        return privateKey;
    }

    @Override
    public final PublicKey generatePublic(PublicKeyInfoData keyInfo) throws IOException {
        OidPublicKey publicKey = new OidPublicKey();
        publicKey.keyParams = (OidPublicKeyParams) PublicKeyParamsFactory.createKey(keyInfo);
        return publicKey;
    }
}

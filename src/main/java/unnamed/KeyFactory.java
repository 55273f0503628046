/*
 * Key factory for a fixed set of six algorithm identifiers, which it passes to the superclass on
 * construction. It builds PrivateKeyImpl and PublicKeyImpl objects from parsed key-info structures
 * and turns them back into encoded key specs. Only those two key classes are accepted, and any
 * other key type is rejected both in spec conversion and in translation.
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

public final class KeyFactory extends JcaKeyFactorySpi {
   /**
    * Filled once in the static initialiser and shared by every instance through the constructor.
    */
   public static final HashSet supportedAlgorithms;

   static {
      HashSet algorithms = new HashSet();
      supportedAlgorithms = algorithms;
      algorithms.add(ObjectIdentifiers.ALGORITHM_1);
      algorithms.add(ObjectIdentifiers.ALGORITHM_2);
      algorithms.add(ObjectIdentifiers.ALGORITHM_3);
      algorithms.add(ObjectIdentifiers.ALGORITHM_4);
      algorithms.add(ObjectIdentifiers.ALGORITHM_5);
      algorithms.add(ObjectIdentifiers.ALGORITHM_6);
   }

   public KeyFactory() {
      super(supportedAlgorithms);
   }

   @Override
   public final KeySpec engineGetKeySpec(Key key, Class specClass) throws InvalidKeySpecException {
      if (key instanceof PrivateKeyImpl) {
         if (PKCS8EncodedKeySpec.class.isAssignableFrom(specClass)) {
            byte[] encoded = ((PrivateKeyImpl)key).getEncoded();
            return new PKCS8EncodedKeySpec(encoded);
         }
      } else {
         // Key types other than the two implementations fail here, before the spec class is
         // checked.
         if (!(key instanceof PublicKeyImpl)) {
            StringBuilder builder = new StringBuilder("Unsupported key type: ");
            String message = Strings.describeKey(key, builder, ".");
            throw new InvalidKeySpecException(message);
         }

         if (X509EncodedKeySpec.class.isAssignableFrom(specClass)) {
            byte[] encoded = ((PublicKeyImpl)key).getEncoded();
            return new X509EncodedKeySpec(encoded);
         }
      }

      throw new InvalidKeySpecException(
         Messages.format("Unknown key specification: ", specClass, ".")
      );
   }

   @Override
   public final Key engineTranslateKey(Key key) {
      if (!(key instanceof PrivateKeyImpl)) {
         if (key instanceof PublicKeyImpl) {
            return key;
         } else {
            EasingFunctions.throwInvalidKey("Unsupported key type");
            return null;
         }
      } else {
         return key;
      }
   }

   @Override
   public final PrivateKey generatePrivate(PrivateKeyInfo keyInfo) throws IOException {
      PrivateKeyImpl privateKey = new PrivateKeyImpl();
      // The attributes are copied from the key info, and the key material comes from parsing that
      // same info.
      privateKey.attributes = keyInfo.attributes;
      PrivateKeyData keyData = (PrivateKeyData)StringResources.parse(keyInfo);
      privateKey.privateKey = keyData;
      return privateKey;
   }

   @Override
   public final PublicKey generatePublic(SubjectPublicKeyInfo keyInfo) throws IOException {
      PublicKeyImpl publicKey = new PublicKeyImpl();
      PublicKeyData keyData = (PublicKeyData)PublicKeyParser.parse(keyInfo);
      publicKey.publicKey = keyData;
      return publicKey;
   }
}

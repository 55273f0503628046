/*
 * Keeps the public and private key-info structures of one key pair together.
 */
package unnamed;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public final class KeyInfoPair {
   public final SubjectPublicKeyInfo publicKeyInfo;
   public final PrivateKeyInfo privateKeyInfo;

   public KeyInfoPair(SubjectPublicKeyInfo publicKeyInfo, PrivateKeyInfo privateKeyInfo) {
      this.publicKeyInfo = publicKeyInfo;
      this.privateKeyInfo = privateKeyInfo;
   }
}

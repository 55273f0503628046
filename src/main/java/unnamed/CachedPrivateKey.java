/*
 * Private key that caches its PKCS#8 encoding. getEncoded builds the encoding from keyParams and
 * algorithmId on first use, keeps it, and hands out copies so callers cannot alter the cache.
 * Equality and the hash both depend on the raw encoded parameter bytes.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class CachedPrivateKey implements PrivateKey, Key {

  public transient RawKeyParameters keyParams;
  public transient byte[] encoding;
  public transient Asn1AttributeSet algorithmId;
  public transient String algorithm;

  @Override
  public String getAlgorithm() {
    return this.algorithm;
  }

  @Override
  public String getFormat() {
    return "PKCS#8";
  }

  @Override
  public byte[] getEncoded() {
    if (this.encoding == null) {
      try {
        this.encoding = PrivateKeyInfoEncoder.createInfo(this.keyParams, this.algorithmId).getEncoded();
      } catch (IOException e) {
        // The failure is not cached, so a later call tries to encode again.
        return null;
      }
    }
    return ByteArrays.copy(this.encoding);
  }

  @Override
  public int hashCode() {
    // Throws NullPointerException when keyParams is null.
    return Arrays.hashCode(this.keyParams.encoded);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CachedPrivateKey) {
      CachedPrivateKey other = (CachedPrivateKey) o;
      byte[] s1 = ByteArrays.copy(this.keyParams.encoded);
      byte[] s2 = ByteArrays.copy(other.keyParams.encoded);
      return ByteArrays.areEqual(s1, s2);
    }
    return false;
  }

}

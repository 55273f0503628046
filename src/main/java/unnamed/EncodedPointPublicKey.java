/*
 * Public key interface adding getUEncoding, which returns a byte array.
 */
package unnamed;

import java.security.PublicKey;

public interface EncodedPointPublicKey extends AsymmetricKey, PublicKey {
    byte[] getUEncoding();
}

/*
 * Declares a signer that is initialised for signing or verifying, fed message bytes, and then
 * produces or checks a signature.
 */
package unnamed;

public interface MessageSigner
{
    void init(boolean forSigning, SignerParameters param);

    void update(byte in);

    void update(byte[] in, int off, int len);

    byte[] generateSignature()
        throws SigningException;

    boolean verifySignature(byte[] signature);
}

package unnamed;

/** BouncyCastle's CryptoException under the lowered code's name. */
public class SigningException extends org.bouncycastle.crypto.CryptoException {
    public SigningException(String message) {
        super(message);
    }
}

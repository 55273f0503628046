package unnamed;

/** Stands for BouncyCastle's CipherIOException; the kind byte picks nothing further. */
public class CipherIOException extends org.bouncycastle.crypto.io.CipherIOException {
    public CipherIOException(String message, Throwable cause, byte kind) {
        super(message, cause);
    }
}

package unnamed;

/** Stands for BouncyCastle's org.bouncycastle.crypto.Mac (a GMAC here): fed bytes as they are written. */
public interface CipherEngine extends org.bouncycastle.crypto.Mac {
}

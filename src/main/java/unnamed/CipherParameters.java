package unnamed;

/** Stands for BouncyCastle's org.bouncycastle.crypto.CipherParameters. */
public interface CipherParameters extends org.bouncycastle.crypto.CipherParameters {
}

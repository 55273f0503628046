package unnamed;

/** Stands for BouncyCastle's org.bouncycastle.crypto.Digest. */
public interface DigestEngine extends org.bouncycastle.crypto.Digest {
}

package unnamed;

/** BouncyCastle's CipherParameters under the name a signer takes them. */
public interface SignerParameters extends org.bouncycastle.crypto.CipherParameters {
}

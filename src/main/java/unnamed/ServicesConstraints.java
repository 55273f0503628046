package unnamed;

/** BouncyCastle's CryptoServicesConstraints under the lowered code's name. */
public interface ServicesConstraints extends org.bouncycastle.crypto.CryptoServicesConstraints {
}
